package app.listeners;

import app.ads.ConsentManager;

import com.quanoro.application.activity.MainGamingActivity;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdRequest;
import checks.KotlinChecks;
import ui.binding.SummaryBinding;

/**
 * Full-screen ad callback for {@link MainGamingActivity}.
 *
 * <ul>
 *   <li>{@code kind == 0} &mdash; dismissing or failing to show clears the cached
 *       interstitial reference.</li>
 *   <li>any other value &mdash; dismissing loads the next ad when ads may be requested;
 *       failing to show turns the power switch off.</li>
 * </ul>
 */
public final class GamingFullScreenAdCallback extends FullScreenContentCallback {

    /**
     * Kind 0 clears only interstitialAd; every other value clears only rewardedInterstitialAd. Each instance
     * touches just one of the two fields.
     */
    public final int kind;
    public final MainGamingActivity activity;

    public GamingFullScreenAdCallback(MainGamingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MainGamingActivity activity = this.activity;
        switch (kind) {
            case 0: {
                activity.interstitialAd = null;
                return;
            }
            default: {
                // Clearing rewardedInterstitialAd first makes the null test below pass, so every dismissal
                // starts a new load while consent allows ad requests.
                activity.rewardedInterstitialAd = null;
                ConsentManager consentManager = activity.consentManager;
                KotlinChecks.checkNotNull(consentManager);
                if (consentManager.consentInformation.canRequestAds() && activity.rewardedInterstitialAd == null) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    RewardedInterstitialLoadCallback adLoadCallback = new RewardedInterstitialLoadCallback(activity, 1);
                    RewardedInterstitialAd.load(activity.host, "ca-app-pub-0000000000000000/0000000000", adRequest, adLoadCallback);
                }
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        MainGamingActivity activity = this.activity;
        switch (kind) {
            case 0: {
                activity.interstitialAd = null;
                return;
            }
            default: {
                // The switch is unchecked and "power_gaming" is stored as false together, so the screen
                // and the saved value agree after a failed show.
                activity.rewardedInterstitialAd = null;
                SummaryBinding summaryBinding = activity.binding;
                if (summaryBinding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                summaryBinding.navigation.powerSwitch.setChecked(false);
                activity.saveBoolean("power_gaming", false);
                return;
            }
        }
    }

    /**
     * Showing changes nothing; all clean-up happens on dismissal or on failure.
     */
    @Override
    public final void onAdShowedFullScreenContent() {}
}
