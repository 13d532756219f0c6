/*
 * Reacts to a failed banner ad load by showing the app blocker dialog of the activity that owns
 * the banner; kind picks which activity class's static dialog method is used.
 */
package app.listeners;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.MainGamingActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import app.base.ShakeBaseActivity;

public final class BannerAdListener extends AdListener {
    public final int kind;
    public final ShakeBaseActivity owner;

    public BannerAdListener(ShakeBaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * error is never read, so every result shows the blocker dialog whatever it contains.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        int kind = this.kind;
        ShakeBaseActivity shakeBaseActivity = this.owner;
        // Kind 0 casts owner to MainActivity and any other value casts to MainGamingActivity, so
        // the owner must match its kind or a ClassCastException is thrown.
        switch (kind) {
            case 0:
                MainActivity.showAppBlockerDialog((MainActivity) shakeBaseActivity);
                return;
            default:
                MainGamingActivity.showAppBlockerDialog((MainGamingActivity) shakeBaseActivity);
                return;
        }
    }
}
