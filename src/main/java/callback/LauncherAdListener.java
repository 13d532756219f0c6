package callback;

import com.quanoro.audio2.LauncherActivity;

import app.ads.DismissCallback;

/** The audio2 launcher's app-open ad is gone (dismissed, failed or none): go on to the next screen. */
public final class LauncherAdListener implements DismissCallback {
    public final LauncherActivity activity;

    public LauncherAdListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void invoke() {
        activity.startNextActivity();
    }
}
