package app.listeners;

import com.quanoro.application.activity.MainActivity;

import app.ads.ConsentManager;

import checks.KotlinChecks;

import ui.binding.ContentBinding;

/**
 * callbackType 0 handles the interstitial ad. Any other value handles the rewarded interstitial ad
 * and its power switch.
 */
public final class MainFullScreenAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final int callbackType;
    public final MainActivity activity;

    public MainFullScreenAdCallback(MainActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }


    // Drops the ad and, for the rewarded ad, turns the power switch back off.
    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
        int callbackType = this.callbackType;
        MainActivity activity = this.activity;
        switch (callbackType) {
            case 0:
                activity.interstitialAd = null;
                break;
            default:
                activity.rewardedInterstitialAd = null;
                ContentBinding binding = activity.binding;
                // With no layout binding set, this throws before either the switch or the stored
                // preference changes.
                if (binding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.navigation.powerSwitch.setChecked(false);
                // The stored "power" value is reset together with the switch, so both agree after
                // a failed rewarded ad.
                activity.putBooleanPref("power", false);
                break;
        }

    }

    // Drops the ad and, for the rewarded ad, loads a new one when ads may be requested.
    @Override
    public final void onAdDismissedFullScreenContent() {
        int callbackType = this.callbackType;
        MainActivity activity = this.activity;
        switch (callbackType) {
            case 0:
                activity.interstitialAd = null;
                break;
            default:
                activity.rewardedInterstitialAd = null;
                ConsentManager consentManager = activity.consentManager;
                // consentManager must already be set here. A replacement rewarded ad is requested
                // only when canRequestAds() allows it.
                KotlinChecks.checkNotNull(consentManager);
                if (consentManager.consentInformation.canRequestAds()) {
                    activity.loadRewardedInterstitialAd();
                }
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {}

}
