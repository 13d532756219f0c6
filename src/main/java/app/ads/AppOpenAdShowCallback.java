/*
 * Reacts to the full-screen events of the ad shown by AppOpenAdLoader.showAd. A dismissal and a
 * failed show take the same steps: clear the loader's ad and isShowing flag, call the caller's
 * dismiss callback, then preload the next ad when consent allows. A successful show changes
 * nothing.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAdShowCallback extends FullScreenContentCallback {
    public final AppOpenAdLoader loader;
    public final DismissCallback onDismiss;
    public final Activity activity;

    public AppOpenAdShowCallback(AppOpenAdLoader appOpenAdLoader, DismissCallback dismissCallback, Activity activity) {
        this.loader = appOpenAdLoader;
        this.onDismiss = dismissCallback;
        this.activity = activity;
    }

    // Releases the shown ad, notifies the caller and loads a new one if ads may be requested.
    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing ad first makes the following loadAd see no ad, so it sends a request unless a
        // load is already pending.
        this.loader.ad = null;
        this.loader.isShowing = false;
        this.onDismiss.invoke();
        if (this.loader.consentManager.consentInformation.canRequestAds()) {
            this.loader.loadAd(this.activity);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.loader.ad = null;
        this.loader.isShowing = false;
        this.onDismiss.invoke();
        if (this.loader.consentManager.consentInformation.canRequestAds()) {
            this.loader.loadAd(this.activity);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
