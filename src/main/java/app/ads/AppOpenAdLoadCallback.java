/*
 * Receives the outcome of an app open ad request started by AppOpenAdLoader.loadAd and writes it
 * back into that loader's public fields. It clears the loader's isLoading flag on success and on
 * failure alike, so a later loadAd can start a new request.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdLoader owner;

    public AppOpenAdLoadCallback(AppOpenAdLoader appOpenAdLoader) {
        super();
        this.owner = appOpenAdLoader;
    }

    // Loading failed.
    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        this.owner.isLoading = false;
    }

    // Loading succeeded: keep the ad and remember when it was loaded.
    @Override
    public void onAdLoaded(AppOpenAd loadedAd) {
        AppOpenAdLoader owner = this.owner;
        owner.ad = loadedAd;
        owner.isLoading = false;
        owner.loadTime = new Date().getTime();
    }
}
