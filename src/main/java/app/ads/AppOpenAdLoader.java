/*
 * Holds at most one app open ad, with its load time and the isLoading and isShowing flags that the
 * callback classes in this package update directly. loadAd starts a request only when none is
 * pending and the held ad is absent or old; AppOpenAdLoadCallback then fills in the ad. After a
 * show, AppOpenAdShowCallback clears the ad, so the next show needs a fresh load. showAd either
 * displays the held ad or, when none is fresh, calls the dismiss callback at once and may request
 * a new ad.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.quanoro.application.ads.AppOpenAdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import checks.KotlinChecks;

import java.util.Date;

public final class AppOpenAdLoader {
    public AppOpenAd ad;
    public final ConsentManager consentManager;
    public boolean isLoading;
    public boolean isShowing;
    public long loadTime;

    public AppOpenAdLoader(AppOpenAdManager manager) {
        Context applicationContext = manager.getApplicationContext();
        KotlinChecks.checkNotNullExpressionValue("getApplicationContext(...)", applicationContext);
        this.consentManager = ConsentManager.getInstance(applicationContext);
    }

    public final void loadAd(Context context) {
        KotlinChecks.checkNotNullParameter("context", context);
        // A loaded ad is kept for four hours before a new one is requested.
        if (!this.isLoading) {
            // 14400000 ms is 4 × 60 × 60 × 1000, so an ad loaded at time T is reused until T +
            // 14400000.
            if (this.ad == null || new Date().getTime() - this.loadTime >= 14400000L) {
                this.isLoading = true;
                AdRequest adRequest = new AdRequest.Builder().build();
                AppOpenAdLoadCallback appOpenAdLoadCallback = new AppOpenAdLoadCallback(this);
                AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000", adRequest, appOpenAdLoadCallback);
            }
        }
    }

    public final void showAd(Activity activity, DismissCallback dismissCallback) {
        if (this.isShowing) {
            return;
        }
        // With no fresh ad, the caller is released at once through dismissCallback instead of
        // waiting for a load to finish.
        if (this.ad == null || new Date().getTime() - this.loadTime >= 14400000L) {
            dismissCallback.invoke();
            if (this.consentManager.consentInformation.canRequestAds()) {
                loadAd(activity);
                return;
            }
            return;
        }
        AppOpenAd appOpenAd = this.ad;
        if (appOpenAd != null) {
            AppOpenAdShowCallback appOpenAdShowCallback = new AppOpenAdShowCallback(this, dismissCallback, activity);
            appOpenAd.setFullScreenContentCallback(appOpenAdShowCallback);
        }
        this.isShowing = true;
        if (appOpenAd != null) {
            appOpenAd.show(activity);
        }
    }
}
