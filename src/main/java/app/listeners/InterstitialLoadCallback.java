/*
 * Delivers the outcome of an interstitial ad load back to the activity that asked for it. Success
 * stores the ad; failure drops any stored ad and shows that activity's app blocker dialog. Both
 * paths set interstitialLoading to false, so the flag never stays true once a result has arrived.
 * The owner's fields are written directly, so this callback and the activity share that state.
 */
package app.listeners;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.MainGamingActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.base.ShakeBaseActivity;

/**
 * Kind 0 writes MainActivity's interstitialAd and interstitialLoading; other kinds write
 * MainGamingActivity's interstitialAd and interstitialLoading. The owner must match the kind or
 * the cast fails.
 */
public final class InterstitialLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final int kind;
    public final ShakeBaseActivity owner;

    public InterstitialLoadCallback(ShakeBaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * error is not read, so every failure, whatever its cause, ends the same way.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        int kind = this.kind;
        ShakeBaseActivity shakeBaseActivity = this.owner;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) shakeBaseActivity;
                // The fields are reset before the dialog is shown, so the activity already holds
                // no ad and is out of the loading state when the dialog code runs.
                mainActivity.interstitialAd = null;
                mainActivity.interstitialLoading = false;
                MainActivity.showAppBlockerDialog(mainActivity);
                break;
            default:
                MainGamingActivity mainGamingActivity = (MainGamingActivity) shakeBaseActivity;
                mainGamingActivity.interstitialAd = null;
                mainGamingActivity.interstitialLoading = false;
                MainGamingActivity.showAppBlockerDialog(mainGamingActivity);
                break;
        }
    }

    /**
     * Both outer branches do the same work, so only the inner switch on kind decides which
     * activity receives the ad.
     */
    @Override
    public final void onAdLoaded(InterstitialAd loadedAd) {
        ShakeBaseActivity shakeBaseActivity = this.owner;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Example: kind 0 enters outer case 0 and inner case 0, storing the ad in
                // MainActivity; kind 3 takes the outer default and then the inner default, storing
                // it in MainGamingActivity.
                InterstitialAd ad = loadedAd;
                switch (kind) {
                    case 0:
                        MainActivity mainActivity = (MainActivity) shakeBaseActivity;
                        mainActivity.interstitialAd = ad;
                        // Loading is cleared only after the ad is stored, so code on this thread
                        // that sees the flag false also sees the new ad.
                        mainActivity.interstitialLoading = false;
                        return;
                    default:
                        MainGamingActivity mainGamingActivity = (MainGamingActivity) shakeBaseActivity;
                        mainGamingActivity.interstitialAd = ad;
                        mainGamingActivity.interstitialLoading = false;
                        return;
                }
            default:
                InterstitialAd ad2 = loadedAd;
                switch (kind) {
                    case 0:
                        MainActivity mainActivity2 = (MainActivity) shakeBaseActivity;
                        mainActivity2.interstitialAd = ad2;
                        mainActivity2.interstitialLoading = false;
                        return;
                    default:
                        MainGamingActivity mainGamingActivity2 = (MainGamingActivity) shakeBaseActivity;
                        mainGamingActivity2.interstitialAd = ad2;
                        mainGamingActivity2.interstitialLoading = false;
                        return;
                }
        }
    }
}
