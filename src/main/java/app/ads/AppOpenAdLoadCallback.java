package app.ads;

import com.google.android.gms.internal.ads.gb;

import h4.b_2;

import java.util.Date;

import x3.k_2;

public final class AppOpenAdLoadCallback extends b_2 {
    public final AppOpenAdLoader owner;

    public AppOpenAdLoadCallback(AppOpenAdLoader appOpenAdLoader) {
        super();
        this.owner = appOpenAdLoader;
    }

    // Loading failed.
    @Override
    public void l(k_2 loadError) {
        // Clearing isLoading lets the next loadAd call try again.
        this.owner.isLoading = false;
    }

    // Loading succeeded: keep the ad and remember when it was loaded.
    @Override
    public void m(Object loadedAd) {
        gb ad = (gb) loadedAd;
        AppOpenAdLoader owner = this.owner;
        owner.ad = ad;
        owner.isLoading = false;
        // Epoch milliseconds; loadAd and showAd compare this against their four-hour limit.
        owner.loadTime = new Date().getTime();
    }
}
