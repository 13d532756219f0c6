package app.ads;

import android.app.Activity;
import android.content.Context;

import com.quanoro.application.ads.AppOpenAdManager;
import com.google.android.gms.internal.ads.gb;
import com.google.android.gms.internal.ads.me;
import com.google.android.gms.internal.ads.pb;
import com.google.android.gms.internal.ads.pf;
import com.google.android.gms.internal.ads.qe;
import com.google.android.gms.internal.ads.zr;

import app.util.AppUtils;

import ads.binder.r_2;

import e7.j_2;

import java.util.Date;

import x3.u_2;

/**
 * Holds at most one app-open ad, with flags that block overlapping loads and shows.
 */
public final class AppOpenAdLoader {
    public gb ad;
    public final ConsentManager consentManager;
    public boolean isLoading;
    public boolean isShowing;
    public long loadTime;

    public AppOpenAdLoader(AppOpenAdManager manager) {
        AppUtils companion = ConsentManager.Companion;
        // Consent is looked up through the application context.
        Context applicationContext = manager.getApplicationContext();
        j_2.m("getApplicationContext(...)", applicationContext);
        this.consentManager = companion.getStore(applicationContext);
    }

    public final void loadAd(Context context) {
        j_2.n("context", context);
        // A loaded ad is kept for four hours before a new one is requested.
        if (!this.isLoading) {
            // 14400000 ms = 4 × 60 × 60 × 1000; a younger loaded ad skips the request.
            if (this.ad == null || new Date().getTime() - this.loadTime >= 14400000L) {
                // Set before requesting, so calls made during loading return early; the load
                // callback clears it.
                this.isLoading = true;
                p9.c_2 requestBuilder = new p9.c_2(15);
                x3.f_2 adRequest = new x3.f_2(requestBuilder);
                AppOpenAdLoadCallback appOpenAdLoadCallback = new AppOpenAdLoadCallback(this);
                u_2.d("#008 Must be called on the main UI thread.");
                qe.a(context);
                if ((Boolean) pf.d.j()) {
                    me flag = qe.q9;
                    if ((Boolean) r_2.d.c.a(flag)) {
                        // When both flags hold, loading moves to a background executor and the
                        // direct request below is skipped.
                        zr.b.execute(new i.g_2(context, "ca-app-pub-0000000000000000/0000000000", adRequest, appOpenAdLoadCallback, 3, 0));
                        return;
                    }
                }
                new pb(context, "ca-app-pub-0000000000000000/0000000000", adRequest.a, 3, appOpenAdLoadCallback).b();
            }
        }
    }

    public final void showAd(Activity activity, DismissCallback dismissCallback) {
        if (this.isShowing) {
            return;
        }
        // A missing or expired ad still invokes dismissCallback, so the caller never waits on an
        // ad that will not appear.
        if (this.ad == null || new Date().getTime() - this.loadTime >= 14400000L) {
            dismissCallback.invoke();
            if (this.consentManager.consentInformation.a()) {
                loadAd(activity);
                return;
            }
            return;
        }
        gb appOpenAd = this.ad;
        if (appOpenAd != null) {
            AppOpenAdShowCallback appOpenAdShowCallback = new AppOpenAdShowCallback(this, dismissCallback, activity);
            // The show callback is attached first so that dismissal or failure resets ad and
            // isShowing.
            appOpenAd.b.t = appOpenAdShowCallback;
        }
        // Stays true until the show callback clears it, which blocks a second show.
        this.isShowing = true;
        if (appOpenAd != null) {
            appOpenAd.b(activity);
        }
    }
}
