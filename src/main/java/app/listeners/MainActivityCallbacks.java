package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.SettingsActivity;
import com.quanoro.application.activity.SoundWavePlusActivity;
import com.quanoro.application.activity.SpeakerCleanActivity;
import com.google.android.gms.internal.ads.ax;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ads.ConsentCallback;
import app.ads.ConsentManager;
import e7.j_2;
import j.t3_2;
import m.f_2;
import ui.binding.ContentBinding;
import x3.n_2;

import org.quanoro.android.musicfx.R;

/**
 * A single object handles this activity's menu clicks, consent updates and ad callback, and all of
 * them act on the same MainActivity.
 */
public final class MainActivityCallbacks implements t3_2, ConsentCallback, n_2 {

    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdStateChanged() {

        int i = MainActivity.initialIndex;

        MainActivity this$0 = activity;
        j_2.n("this$0", this$0);

        ConsentManager consentManager = this$0.consentHelper;
        j_2.k(consentManager);

        // Ads start only when consentInformation.a() is true. Otherwise this update leaves them
        // off.
        if (consentManager.consentInformation.a()) {
            this$0.initAds();
        }

        consentManager = this$0.consentHelper;
        j_2.k(consentManager);

        // Rebuilding the options menu lets it reflect that privacy options are now required.
        if (consentManager.isPrivacyOptionsRequired()) {
            int ignored = z.e_2.b;
            this$0.invalidateOptionsMenu();
        }

    }

    @Override
    public void f(ax ad) {

        int i = MainActivity.initialIndex;

        MainActivity this$0 = activity;
        j_2.n("this$0", this$0);

        // After ad.g(), the power switch is shown as on and the "power" preference is saved as
        // true, so the screen and stored state agree.
        ad.g();

        ContentBinding binding = this$0.binding;
        if (binding == null) {
            j_2.U("binding");
            throw null;
        }

        ((SwitchMaterial) binding.navigation.powerSwitch).setChecked(true);
        this$0.putBooleanPref("power", true);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        int i = MainActivity.initialIndex;

        MainActivity this$0 = activity;

        j_2.n("this$0", this$0);
        j_2.n("item", item);

        f_2 tabsBuilder = new f_2();
        Intent intent = tabsBuilder.a;
        // Custom Tabs title visibility 1 shows the page title in the toolbar.
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        tabsBuilder.b(0);
        tabsBuilder.c(1);

        int id = item.getItemId();
        MainActivity context = this$0.activity;

        // Unknown item ids do nothing, but the click is still reported as handled.
        if (id == R.id.settings) {
            this$0.startActivity(new Intent(context, SettingsActivity.class));
        } else if (id == R.id.clean_speaker) {
            this$0.startActivity(new Intent(context, SpeakerCleanActivity.class));
        } else if (id == R.id.upgrade) {
            this$0.startActivity(new Intent(context, SoundWavePlusActivity.class));
        } else if (id == R.id.apps) {
            tabsBuilder.a().z(this$0, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
        }

        return true;
    }

}
