package com.quanoro.application.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import app.base.ShakeBaseActivity;

import app.listeners.AppBarOffsetListener;

import app.ads.ConsentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import checks.KotlinChecks;

import org.quanoro.android.musicfx.R;

import prefs.PreferenceStore;

import preferences.BasePreferenceFragment;

import handlers.PreferenceTapListener;

/**
 * Uses the settings_app title, with app bar listener index 4.
 */
public final class GamingSettingsActivity extends ShakeBaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.preference_screen_lite);
        MaterialToolbar materialToolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        setSupportActionBar(materialToolbar);
        setTitle(R.string.settings_app);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        appBarLayout.a(new AppBarOffsetListener(this, appBarLayout, materialToolbar, 4));
        // getClass() throws a NullPointerException here if no manager is returned.
        FragmentManager fragmentManager = L.t();
        fragmentManager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.g(R.id.fragment_settings, new GamingSettingsFragment());
        transaction.d(false);
    }

    /**
     * Gaming preferences. The ads entry and the three _gaming hide options follow the plus flags
     * as in the app settings screen; there is no equalizer option here.
     */
    public static final class GamingSettingsFragment extends BasePreferenceFragment {
        public ConsentManager consentManager;
        public static final int DEFAULT_INDEX = 0;

        @Override
        public final void y(Bundle bundle) {
            super.y(bundle);
            Preference adsPrivacy = findPreference("ads_privacy");
            // Fetched before the branch, but only non-plus users reach checkNotNull on it.
            this.consentManager = ConsentManager.singletonHolder.getInstance(N());
            // Plus users see no ads, so the privacy entry is hidden for them
            if (PreferenceStore.getBoolean("PLUS_VERSION", false) &&
                    !PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                if (adsPrivacy != null) {
                    adsPrivacy.w(false);
                }
            } else {
                if (adsPrivacy != null) {
                    ConsentManager consentManager = this.consentManager;
                    KotlinChecks.checkNotNull(consentManager);
                    // For non-plus users, visibility follows isPrivacyOptionsRequired.
                    adsPrivacy.w(consentManager.isPrivacyOptionsRequired());
                }
            }
            if (adsPrivacy != null) {
                // The listener is attached even while the entry is hidden.
                adsPrivacy.y = new PreferenceTapListener(3, this);
            }
        }

        @Override
        public final void E() {
            Preference hideBass = findPreference("hide_bass_gaming");
            Preference hideTreble = findPreference("hide_treble_gaming");
            Preference hideVirtualization = findPreference("hide_virtualization_gaming");
            // The hide options are only available in the plus version
            if (PreferenceStore.getBoolean("PLUS_VERSION", false) &&
                    !PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                // Plus requires PLUS_VERSION true and NON_PLUS_VERSION false; missing keys count
                // as non-plus. Keys absent from the XML are skipped.
                if (hideBass != null) {
                    hideBass.u(true);
                }
                if (hideTreble != null) {
                    hideTreble.u(true);
                }
                if (hideVirtualization != null) {
                    hideVirtualization.u(true);
                }
            } else {
                if (hideBass != null) {
                    hideBass.u(false);
                }
                if (hideTreble != null) {
                    hideTreble.u(false);
                }
                if (hideVirtualization != null) {
                    hideVirtualization.u(false);
                }
            }
            this.V = true;
        }

        @Override
        public final void onCreatePreferences(String str) {
            loadPreferences(str, R.xml.activity_gaming_preferecens);
        }
    }
}
