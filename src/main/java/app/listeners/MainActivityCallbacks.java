/*
 * Handles three callbacks for the main activity: consent gathering finishing, a rewarded ad paying
 * out, and toolbar menu clicks. Each callback reads state held by the one shared activity, such as
 * its consent manager and view binding. Consent completion starts ads when they are allowed and
 * refreshes the menu when privacy options are required. A reward turns the power feature on. Menu
 * clicks open other screens or a store page in a Custom Tab.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.SettingsActivity;
import com.quanoro.application.activity.SoundWavePlusActivity;
import com.quanoro.application.activity.SpeakerCleanActivity;
import com.google.android.gms.ads.rewarded.RewardItem;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import app.ads.ConsentManager;
import app.ads.OnConsentGatheringCompleteListener;
import checks.KotlinChecks;
import ui.binding.ContentBinding;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import org.quanoro.android.musicfx.R;

public final class MainActivityCallbacks implements Toolbar.OnMenuItemClickListener, OnConsentGatheringCompleteListener, OnUserEarnedRewardListener {

    /**
     * The consent callback needs the activity's consentManager to be set before it fires, and the
     * reward callback needs its binding to be set.
     */
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentGatheringComplete() {


        MainActivity mainActivity = activity;
        KotlinChecks.checkNotNullParameter("this$0", mainActivity);

        ConsentManager consentManager = mainActivity.consentManager;
        // A null consent manager makes this check fail, so the callback stops before it touches
        // ads.
        KotlinChecks.checkNotNull(consentManager);

        // Ads start only when canRequestAds() is true. Otherwise this update leaves them
        // off.
        if (consentManager.consentInformation.canRequestAds()) {
            mainActivity.initAds();
        }

        consentManager = mainActivity.consentManager;
        KotlinChecks.checkNotNull(consentManager);

        // When privacy options are required, invalidateOptionsMenu makes Android rebuild the
        // options menu so it matches the current consent state.
        if (consentManager.isPrivacyOptionsRequired()) {
            mainActivity.invalidateOptionsMenu();
        }

    }

    @Override
    public void onUserEarnedReward(RewardItem ad) {


        MainActivity mainActivity = activity;
        KotlinChecks.checkNotNullParameter("this$0", mainActivity);

        // After the reward (ad.getAmount()), the power switch is shown as on and the "power" preference is saved as
        // true, so the screen and stored state agree.
        ad.getAmount();

        ContentBinding binding = mainActivity.binding;
        // A reward that arrives before the binding exists raises an error, so neither the switch
        // nor the preference changes.
        if (binding == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.navigation.powerSwitch.setChecked(true);
        mainActivity.putBooleanPref("power", true);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {


        MainActivity mainActivity = activity;

        KotlinChecks.checkNotNullParameter("this$0", mainActivity);
        KotlinChecks.checkNotNullParameter("item", item);

        // The builder is set up before the branch, but it is used only for the apps item: a shown
        // title, the default share state and the light color scheme.
        CustomTabsIntent.Builder tabsBuilder = new CustomTabsIntent.Builder();
        tabsBuilder.setShowTitle(true);
        tabsBuilder.setShareState(CustomTabsIntent.SHARE_STATE_DEFAULT);
        tabsBuilder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_LIGHT);

        int id = item.getItemId();
        // The activity's own activity field supplies the Intent context for the three screen
        // launches.
        MainActivity context = mainActivity.activity;

        // Each recognised id leads to exactly one action, and an id that matches none of them does
        // nothing.
        if (id == R.id.settings) {
            mainActivity.startActivity(new Intent(context, SettingsActivity.class));
        } else if (id == R.id.clean_speaker) {
            mainActivity.startActivity(new Intent(context, SpeakerCleanActivity.class));
        } else if (id == R.id.upgrade) {
            mainActivity.startActivity(new Intent(context, SoundWavePlusActivity.class));
        } else if (id == R.id.apps) {
            tabsBuilder.build().launchUrl(mainActivity, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
        }

        // Returning true marks every click as handled, including ids that matched no branch.
        return true;
    }

}
