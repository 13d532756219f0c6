package listeners;

import android.content.Intent;

import com.quanoro.musicfx.adblocker.AdblockDetectActivity;
import com.quanoro.musicfx.main.MainActivity;

/** Result of the ad-block check: ads start, or the ad-blocker screen replaces the main screen. */
public final class CheckResultHandler {
    public final MainActivity activity;

    public CheckResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void onCheckResult(boolean adServerReachable) {
        if (adServerReachable) {
            activity.initAds();
        } else {
            activity.startActivity(new Intent(activity, AdblockDetectActivity.class));
            activity.finish();
        }
    }
}
