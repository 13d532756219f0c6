/*
 * Reacts to each layout pass of the observed view tree but lets only the first pass request a
 * banner. An atomic flag on the activity, set with getAndSet, makes later passes return at once.
 * The consent manager must already exist when layout fires.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import app.ads.ConsentManager;
import app.base.ShakeBaseActivity;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.MainGamingActivity;

import checks.KotlinChecks;

/**
 * Layout-ready callback that loads the banner ad once, when ads may be requested.
 *
 * <ul>
 *   <li>{@code kind == 0} &mdash; {@link com.quanoro.application.activity.MainActivity}.</li>
 *   <li>any other value &mdash; {@link com.quanoro.application.activity.MainGamingActivity}.</li>
 * </ul>
 */
public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final ShakeBaseActivity activity;

    public BannerLayoutListener(ShakeBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        ShakeBaseActivity activity = this.activity;
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) activity;
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                // getAndSet returns the old value and stores true, so only the first callback sees
                // false. The flag stays set even when consent blocks the load, so later layouts do
                // not retry.
                if (!mainActivity.bannerRequested.getAndSet(true)) {
                    ConsentManager consentManager = mainActivity.consentManager;
                    // A null consent manager here fails the check and throws, so it has to be
                    // created before the listener is attached.
                    KotlinChecks.checkNotNull(consentManager);
                    if (consentManager.consentInformation.canRequestAds()) {
                        mainActivity.loadBannerAd();
                    }
                }
                return;
            }
            default: {
                MainGamingActivity mainGamingActivity = (MainGamingActivity) activity;
                KotlinChecks.checkNotNullParameter("this$0", mainGamingActivity);
                if (!mainGamingActivity.bannerRequested.getAndSet(true)) {
                    ConsentManager consentManager = mainGamingActivity.consentManager;
                    KotlinChecks.checkNotNull(consentManager);
                    if (consentManager.consentInformation.canRequestAds()) {
                        mainGamingActivity.loadBannerAd();
                    }
                }
                return;
            }
        }
    }
}
