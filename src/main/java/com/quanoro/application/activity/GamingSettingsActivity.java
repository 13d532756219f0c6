/*
 * Hosts the gaming settings screen in the same way as the other settings activities: lite layout,
 * toolbar, and a GamingSettingsFragment placed in fragment_settings. The fragment shows the
 * ads-privacy entry by the same plus and consent rules as the app settings screen. On each resume
 * it enables the three gaming hide options only when the stored flags read as plus.
 */
package com.quanoro.application.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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

public final class GamingSettingsActivity extends ShakeBaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.preference_screen_lite);
        MaterialToolbar materialToolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        setSupportActionBar(materialToolbar);
        setTitle(R.string.settings_app);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, appBarLayout, materialToolbar, 4));
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Its only effect is a NullPointerException if the manager is null.
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_settings, new GamingSettingsFragment());
        transaction.commit();
    }

    public static final class GamingSettingsFragment extends BasePreferenceFragment {
        /**
         * Obtained in onCreate before it is read, so the checkNotNull below fails only if
         * getInstance returns null.
         */
        public ConsentManager consentManager;

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            Preference adsPrivacy = findPreference("ads_privacy");
            // Fetched before the flag test so the non-plus branch can ask it whether privacy
            // options are required.
            this.consentManager = ConsentManager.getInstance(requireContext());
            // Plus users see no ads, so the privacy entry is hidden for them
            if (PreferenceStore.getBoolean("PLUS_VERSION", false) &&
                    !PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                if (adsPrivacy != null) {
                    adsPrivacy.setVisible(false);
                }
            } else {
                if (adsPrivacy != null) {
                    ConsentManager consentManager = this.consentManager;
                    KotlinChecks.checkNotNull(consentManager);
                    adsPrivacy.setVisible(consentManager.isPrivacyOptionsRequired());
                }
            }
            if (adsPrivacy != null) {
                // Attached whether or not the entry is visible; this screen uses
                // PreferenceTapListener with 3 where the app settings screen uses
                // PreferenceActionListener.
                adsPrivacy.setOnPreferenceClickListener(new PreferenceTapListener(3, this));
            }
        }

        @Override
        public final void onResume() {
            // Only bass, treble and virtualization have keys here, each with the _gaming suffix;
            // this screen has no equalizer entry.
            Preference hideBass = findPreference("hide_bass_gaming");
            Preference hideTreble = findPreference("hide_treble_gaming");
            Preference hideVirtualization = findPreference("hide_virtualization_gaming");
            // The hide options are only available in the plus version
            if (PreferenceStore.getBoolean("PLUS_VERSION", false) &&
                    !PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                if (hideBass != null) {
                    hideBass.setEnabled(true);
                }
                if (hideTreble != null) {
                    hideTreble.setEnabled(true);
                }
                if (hideVirtualization != null) {
                    hideVirtualization.setEnabled(true);
                }
            } else {
                if (hideBass != null) {
                    hideBass.setEnabled(false);
                }
                if (hideTreble != null) {
                    hideTreble.setEnabled(false);
                }
                if (hideVirtualization != null) {
                    hideVirtualization.setEnabled(false);
                }
            }
            // super.onResume runs only after the enabled states are set.
            super.onResume();
        }

        @Override
        public final void onCreatePreferences(String rootKey) {
            loadPreferences(rootKey, R.xml.activity_gaming_preferecens);
        }
    }
}
