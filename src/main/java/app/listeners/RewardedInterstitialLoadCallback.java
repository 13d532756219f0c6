/*
 * Receives the outcome of a rewarded interstitial load and stores it on the screen that asked for
 * it. MainActivity.loadRewardedInterstitialAd sets rewardedInterstitialLoading and passes kind 0.
 * On success the ad is kept and the flag is cleared. On failure the ad is dropped and the screen's
 * blocker dialog is shown. Both callbacks cast owner to the screen class that kind selects.
 */
package app.listeners;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.MainGamingActivity;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import app.base.ShakeBaseActivity;

/**
 * Kind 0 targets MainActivity's rewardedInterstitialAd and rewardedInterstitialLoading. Other kinds
 * target only MainGamingActivity's rewardedInterstitialAd, and no pending flag is involved.
 */
public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    /**
     * 0 selects MainActivity; any other value selects MainGamingActivity.
     */
    public final int kind;
    /**
     * Must be a MainActivity when kind is 0 and a MainGamingActivity otherwise, or the casts below
     * throw ClassCastException.
     */
    public final ShakeBaseActivity owner;

    public RewardedInterstitialLoadCallback(ShakeBaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        int kind = this.kind;
        ShakeBaseActivity shakeBaseActivity = this.owner;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) shakeBaseActivity;
                // Clears the in-flight flag that loadRewardedInterstitialAd set before the load.
                mainActivity.rewardedInterstitialLoading = false;
                mainActivity.rewardedInterstitialAd = null;
                // MainActivity shows this dialog at most once per screen (blockerShown) and sets
                // open_dialog in PreferenceStore first.
                MainActivity.showAppBlockerDialog(mainActivity);
                return;
            default:
                MainGamingActivity mainGamingActivity = (MainGamingActivity) shakeBaseActivity;
                // On this screen only rewardedInterstitialAd is cleared; no request flag is reset.
                mainGamingActivity.rewardedInterstitialAd = null;
                MainGamingActivity.showAppBlockerDialog(mainGamingActivity);
                return;
        }
    }

    /**
     * The outer branches are identical, and the inner switch on kind picks the field.
     */
    @Override
    public final void onAdLoaded(RewardedInterstitialAd ad) {
        ShakeBaseActivity shakeBaseActivity = this.owner;
        int kind = this.kind;
        switch (kind) {
            case 0:
                RewardedInterstitialAd loadedAd = ad;
                // Kind is 0 here, so only the case 0 branch below runs.
                switch (kind) {
                    case 0:
                        MainActivity mainActivity = (MainActivity) shakeBaseActivity;
                        mainActivity.rewardedInterstitialAd = loadedAd;
                        // The ad is stored before the flag drops, so a reader that sees loading
                        // false finds the ad set.
                        mainActivity.rewardedInterstitialLoading = false;
                        return;
                    default:
                        ((MainGamingActivity) shakeBaseActivity).rewardedInterstitialAd = loadedAd;
                        return;
                }
            default:
                RewardedInterstitialAd loadedAd2 = ad;
                // Kind is nonzero here, so only the default branch below runs.
                switch (kind) {
                    case 0:
                        MainActivity mainActivity2 = (MainActivity) shakeBaseActivity;
                        mainActivity2.rewardedInterstitialAd = loadedAd2;
                        mainActivity2.rewardedInterstitialLoading = false;
                        return;
                    default:
                        ((MainGamingActivity) shakeBaseActivity).rewardedInterstitialAd = loadedAd2;
                        return;
                }
        }
    }
}
