package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.quanoro.application.activity.MainGamingActivity;
import com.quanoro.application.activity.SettingsActivity;
import com.quanoro.application.activity.SoundWavePlusActivity;
import com.google.android.gms.internal.ads.ax;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.ads.ConsentFormListener;
import app.ads.ConsentManager;

import e7.j_2;

import j.t3_2;

import m.f_2;

import org.quanoro.android.musicfx.R;

import ui.binding.SummaryBinding;

/**
 * One object acts as the consent-form, reward and toolbar-menu listener for a single
 * MainGamingActivity.
 */
public final class GamingActivityListener implements ConsentFormListener, x3.n_2, t3_2 {

    public final MainGamingActivity activity;

    public GamingActivityListener(MainGamingActivity activity) {
        this.activity = activity;
    }

    /**
     * Even when the consent form fails to load, ads are still started if consentInformation.a()
     * permits. The menu is rebuilt when a privacy-options entry is required.
     */
    @Override
    public final void onConsentFormLoadFailure() {
        int i = MainGamingActivity.initialMode;
        MainGamingActivity activity = this.activity;
        j_2.n("this$0", activity);
        ConsentManager consentManager = activity.consentManager;
        j_2.k(consentManager);
        if (consentManager.consentInformation.a()) {
            activity.initMobileAds();
        }
        ConsentManager consentManager2 = activity.consentManager;
        j_2.k(consentManager2);
        if (consentManager2.isPrivacyOptionsRequired()) {
            int flag = z.e_2.b;
            // Invalidating makes the platform recreate the options menu, so it reflects the
            // privacy-options requirement.
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public final void f(ax reward) {
        int i = MainGamingActivity.initialMode;
        MainGamingActivity activity = this.activity;
        j_2.n("this$0", activity);
        reward.g();
        SummaryBinding binding = activity.binding;
        if (binding == null) {
            j_2.U("binding");
            throw null;
        }
        ((SwitchMaterial) binding.navigation.powerSwitch).setChecked(true);
        activity.saveBoolean("power", true);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MainGamingActivity activity = this.activity;
        int i = MainGamingActivity.initialMode;
        j_2.n("this$0", activity);
        j_2.n("item", item);
        f_2 builder = new f_2();
        builder.a.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        builder.b(0);
        builder.c(1);
        int itemId = item.getItemId();
        // The intents use activity.host as their context but are started from activity itself.
        MainGamingActivity context = activity.host;
        if (itemId == R.id.settings) {
            activity.startActivity(new Intent(context, SettingsActivity.class));
        } else if (itemId == R.id.upgrade) {
            activity.startActivity(new Intent(context, SoundWavePlusActivity.class));
        } else if (itemId == R.id.apps) {
            builder.a().z(activity, Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789"));
        }
        // Every item is reported as handled, including ids that match none of the branches.
        return true;
    }

}
