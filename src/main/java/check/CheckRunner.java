package check;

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
            new InternetCheckTask("https://apps.admob.com").check(handler::onCheckResult);
        }
    }
}
