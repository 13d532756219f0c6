/*
 * Handles three events for MainGamingActivity: ad consent gathering completing, a rewarded ad
 * granting its reward, and toolbar menu clicks. When consent gathering completes, it starts mobile
 * ads and refreshes the menu as the ConsentManager allows. A reward turns the gaming power switch
 * on and saves that state. Menu clicks open a settings or upgrade screen, or a developer page in a
 * Custom Tab.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.quanoro.application.activity.MainGamingActivity;
import com.quanoro.application.activity.SettingsActivity;
import com.quanoro.application.activity.SoundWavePlusActivity;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.ads.OnConsentGatheringCompleteListener;
import app.ads.ConsentManager;

import checks.KotlinChecks;

import androidx.appcompat.widget.Toolbar;

import androidx.browser.customtabs.CustomTabsIntent;

import org.quanoro.android.musicfx.R;

import ui.binding.SummaryBinding;

public final class GamingActivityListener implements OnConsentGatheringCompleteListener, com.google.android.gms.ads.OnUserEarnedRewardListener, Toolbar.OnMenuItemClickListener {

    public final MainGamingActivity activity;

    public GamingActivityListener(MainGamingActivity activity) {
        this.activity = activity;
    }

    /**
     * Even when the consent form fails to load, ads are still started if canRequestAds()
     * permits. The menu is rebuilt when a privacy-options entry is required.
     */
    @Override
    public final void onConsentGatheringComplete() {
        MainGamingActivity activity = this.activity;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        ConsentManager consentManager = activity.consentManager;
        // consentManager must already be set when consent gathering completes; otherwise
        // checkNotNull throws.
        KotlinChecks.checkNotNull(consentManager);
        if (consentManager.consentInformation.canRequestAds()) {
            activity.initMobileAds();
        }
        ConsentManager consentManager2 = activity.consentManager;
        KotlinChecks.checkNotNull(consentManager2);
        if (consentManager2.isPrivacyOptionsRequired()) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        MainGamingActivity activity = this.activity;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        reward.getAmount();
        SummaryBinding binding = activity.binding;
        // Reading binding before the activity assigns it throws an
        // UninitializedPropertyAccessException at this point, not a later NullPointerException.
        if (binding == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The switch and the stored power_gaming flag are set together, so the UI and the saved
        // state agree.
        binding.navigation.powerSwitch.setChecked(true);
        activity.saveBoolean("power_gaming", true);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MainGamingActivity activity = this.activity;
        KotlinChecks.checkNotNullParameter("this$0", activity);
        KotlinChecks.checkNotNullParameter("item", item);
        // A fresh builder is configured on every click but is only built for the apps item.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setShowTitle(true);
        builder.setShareState(CustomTabsIntent.SHARE_STATE_DEFAULT);
        builder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_LIGHT);
        int itemId = item.getItemId();
        // host is used as the Intent's context, while the activity itself starts the new screen.
        MainGamingActivity context = activity.host;
        if (itemId == R.id.settings) {
            activity.startActivity(new Intent(context, SettingsActivity.class));
        } else if (itemId == R.id.upgrade) {
            activity.startActivity(new Intent(context, SoundWavePlusActivity.class));
        } else if (itemId == R.id.apps) {
            builder.build().launchUrl(activity, Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789"));
        }
        // Returns true for every item, unmatched ids included, so the click is always reported as
        // handled.
        return true;
    }

}
