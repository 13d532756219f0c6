package com.quanoro.application.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.base.AdsInitializationListener;
import prefs.PreferenceStore;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import util.Checks;

/**
 * This Application sets up app-open ads and keeps track of the last started activity as the place
 * to show them. When a paid app is installed, appOpenAdLoader stays null and the activity
 * callbacks are never registered.
 */
public class AppOpenAdManager extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public Activity currentActivity;

    public app.ads.AppOpenAdLoader appOpenAdLoader;

    public PackageManager packageManager;
    public String musicFxPackageName = "com.quanoro.android.musicfx";
    public String musicFxProPackageName = "com.quanoro.musicfxpro";

    @Override
    public void onCreate() {
        super.onCreate();
        packageManager = getPackageManager();

        // Ads are only set up when neither of the paid apps is installed.
        if (!Checks.isPackageInstalled(musicFxPackageName, packageManager)) {
            if (!Checks.isPackageInstalled(musicFxProPackageName, packageManager)) {
                MobileAds.initialize(this, new AdsInitializationListener());
                androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
                // The loader is created before the callbacks are registered, and onActivityStarted
                // reads it. currentActivity is set only from those callbacks, so a non-null
                // currentActivity implies a non-null loader.
                appOpenAdLoader = new app.ads.AppOpenAdLoader(this);
                registerActivityLifecycleCallbacks(this);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Checks.checkParameterNotNull(activity, "activity");

        // Activities started while an ad is showing are not recorded. The activity that started
        // before the ad stays the target.
        if (!appOpenAdLoader.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Checks.checkParameterNotNull(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Checks.checkParameterNotNull(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Checks.checkParameterNotNull(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Checks.checkParameterNotNull(activity, "activity");
        Checks.checkParameterNotNull(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Checks.checkParameterNotNull(activity, "activity");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Plus users (any of the four packages, AppManager's flags) see no app-open ad.
        if (currentActivity != null && !PreferenceStore.getBoolean("PLUS_VERSION", false)) {
            appOpenAdLoader.showAd(currentActivity, () -> { });
        }
    }

    public final class AppOpenAdLoader {
        public AppOpenAd ad;
        public boolean isLoading;
        public boolean isShowing;
        public long loadTime;

        // A loaded ad is treated as stale after four hours.
        public final boolean isAdAvailable() {
            // 14400000 ms = 4 × 60 × 60 × 1000. A null ad is never available, whatever loadTime
            // holds.
            return ad != null && (new Date().getTime() - loadTime < 14400000);
        }

        public final void loadAd(Context context) {
            Checks.checkParameterNotNull(context, "context");
            // This blocks a second load while one is in flight, and skips loading while a fresh ad
            // is held.
            if (isLoading || isAdAvailable()) {
                return;
            }
            // isLoading is cleared only by the two callbacks below.
            isLoading = true;
            AdRequest request = new AdRequest.Builder().build();

            AppOpenAd.AppOpenAdLoadCallback loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(final AppOpenAd ad) {
                            AppOpenAdLoader.this.ad = ad;
                            isLoading = false;
                            loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isLoading = false;
                        }
                    };
            AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000", request, loadCallback);
        }

        public final void showAdIfAvailable(
                final Activity activity, final OnAdDismissListener listener) {
            Checks.checkParameterNotNull(activity, "activity");

            // A repeated call during a show returns without calling the listener.
            if (isShowing) {
                return;
            }

            // With no usable ad, the listener is called at once so the caller can continue, and a
            // load starts for the next time.
            if (!isAdAvailable()) {
                listener.onAdDismissed();
                loadAd(activity);
                return;
            }

            Checks.checkNotNull(ad);
            // Both outcomes that are handled here drop the used ad, clear isShowing, call the
            // listener and start a new load. A shown ad is therefore never offered again.
            ad.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            ad = null;
                            isShowing = false;
                            listener.onAdDismissed();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            ad = null;
                            isShowing = false;
                            listener.onAdDismissed();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });

            // isShowing is set before show(), so activity starts and repeated calls during the
            // show are ignored.
            isShowing = true;
            Checks.checkNotNull(ad);
            ad.show(activity);
        }
    }

    public interface OnAdDismissListener {
        void onAdDismissed();
    }
}
