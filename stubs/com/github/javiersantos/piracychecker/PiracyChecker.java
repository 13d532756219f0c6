// Stand-in for PiracyChecker (com.github.javiersantos:piracy-checker, not served by any registry):
// its licence server refuses every check, so the check always fails. With Display.DIALOG it shows a
// plain dialog that cannot be cancelled and whose one button closes the screen. Nothing here can
// make the check pass.
package com.github.javiersantos.piracychecker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.piracychecker.enums.Display;
import com.github.javiersantos.piracychecker.enums.InstallerID;

public class PiracyChecker {
    private final Context context;
    private Display display;

    public PiracyChecker(Context context) {
        this.context = context;
    }

    public PiracyChecker display(Display display) {
        this.display = display;
        return this;
    }

    /** The server refuses whatever key is given. */
    public PiracyChecker enableGooglePlayLicensing(String licenseKeyBase64) {
        return this;
    }

    /** An extra condition on a check that fails anyway. */
    public PiracyChecker enableInstallerId(InstallerID installerId) {
        return this;
    }

    /** An extra condition on a check that fails anyway. */
    public PiracyChecker enableUnauthorizedAppsCheck() {
        return this;
    }

    /** Asks the licence server, which refuses; the answer comes on the main thread. */
    public void start() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (display == Display.DIALOG) {
                Activity activity = (Activity) context;
                new AlertDialog.Builder(activity)
                        .setTitle("Unlicensed app")
                        .setMessage("The licence server did not confirm this copy of the app.")
                        .setCancelable(false)
                        .setPositiveButton("Close", (dialog, which) -> activity.finish())
                        .show();
            }
        });
    }
}
