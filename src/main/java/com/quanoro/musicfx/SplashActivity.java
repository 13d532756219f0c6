/*
 * Shows the splash layout, then a background thread waits in 500 ms steps before opening
 * MainActivity and finishing the splash screen.
 */
package com.quanoro.musicfx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.base.ShakeBaseActivity;

import com.quanoro.musicfx.main.MainActivity;

import org.quanoro.android.musicfx.R;

public final class SplashActivity extends ShakeBaseActivity {
    public final Context context = this;
    public boolean running = true;
    public int maxWaitMs = 500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    int waitedMs = 0;
                    // With maxWaitMs at 500 the loop sleeps once: waitedMs goes from 0 to 500, and
                    // the check then fails. Clearing running ends the loop after the current sleep
                    // without adding to waitedMs.
                    while (running && waitedMs < maxWaitMs) {
                        sleep(500);
                        if (running) {
                            waitedMs += 500;
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // This runs in finally, so MainActivity still opens and the splash still
                    // finishes when the sleep is interrupted.
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }
            }
        };
        t.start();
    }
}
