package app.listeners;

import app.base.ShakeBaseActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.MainGamingActivity;

import checks.KotlinChecks;

/**
 * {@link OnInitializationCompleteListener} that loads the interstitial ad.
 *
 * <ul>
 *   <li>{@code kind == 0} &mdash; {@link com.quanoro.application.activity.MainActivity}.</li>
 *   <li>any other value &mdash; {@link com.quanoro.application.activity.MainGamingActivity}.</li>
 * </ul>
 */
public final class AdsReadyListener implements OnInitializationCompleteListener {

    public final int kind;
    public final ShakeBaseActivity activity;

    public AdsReadyListener(ShakeBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // The status is never read, so every status delivered starts an interstitial load. Any limit
        // on repeated loads is left to loadInterstitialAd.
        ShakeBaseActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // Kind 0 needs a MainActivity and other values a MainGamingActivity. A mismatch
                // fails the cast.
                MainActivity mainActivity = (MainActivity) activity;
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                mainActivity.loadInterstitialAd();
                return;
            }
            default: {
                MainGamingActivity mainGamingActivity = (MainGamingActivity) activity;
                KotlinChecks.checkNotNullParameter("this$0", mainGamingActivity);
                mainGamingActivity.loadInterstitialAd();
                return;
            }
        }
    }
}
