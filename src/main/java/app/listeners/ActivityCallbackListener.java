package app.listeners;

import app.base.ShakeBaseActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.MainGamingActivity;

import checks.KotlinChecks;

/**
 * {@link ActivityListener} that loads the interstitial ad.
 *
 * <ul>
 *   <li>{@code kind == 0} &mdash; {@link com.quanoro.application.activity.MainActivity}.</li>
 *   <li>any other value &mdash; {@link com.quanoro.application.activity.MainGamingActivity}.</li>
 * </ul>
 */
public final class ActivityCallbackListener implements OnInitializationCompleteListener {

    public final int kind;
    public final ShakeBaseActivity activity;

    public ActivityCallbackListener(ShakeBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus activityEvent) {
        // The event is never read, so every event delivered starts an interstitial load. Any limit
        // on repeated loads is left to loadInterstitialAd.
        ShakeBaseActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // Kind 0 needs a MainActivity and other values a MainGamingActivity. A mismatch
                // fails the cast.
                MainActivity mainActivity = (MainActivity) activity;
                int initialIndex = MainActivity.initialIndex;
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                mainActivity.loadInterstitialAd();
                return;
            }
            default: {
                MainGamingActivity mainGamingActivity = (MainGamingActivity) activity;
                int initialMode = MainGamingActivity.initialMode;
                KotlinChecks.checkNotNullParameter("this$0", mainGamingActivity);
                mainGamingActivity.loadInterstitialAd();
                return;
            }
        }
    }
}
