package check;

import android.os.Handler;
import android.os.Looper;

import app.util.InternetCheckTask;

import com.quanoro.musicfx.main.MainActivity;

import listeners.CheckResultHandler;

/**
 * The ad-block check of the MusicFX main screen: the ad server must be reachable. An ad blocker
 * (or no connection at all) makes the request fail.
 */
public final class CheckRunner {
    public final MainActivity activity;

    public CheckRunner(MainActivity activity) {
        this.activity = activity;
    }

    /** Runs the request off the main thread and hands the result to the handler on the main thread. */
    public final class CheckTask {
        public final CheckResultHandler handler;

        public CheckTask(CheckResultHandler handler) {
            this.handler = handler;
        }

        public void execute() {
            new Thread(() -> {
                boolean reachable = InternetCheckTask.isReachable("https://apps.admob.com");
                new Handler(Looper.getMainLooper()).post(() -> handler.onCheckResult(reachable));
            }).start();
        }
    }
}
