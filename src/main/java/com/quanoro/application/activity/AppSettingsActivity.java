/*
 * Hosts the app settings screen: the activity sets the shared lite layout and toolbar, then places
 * an AppSettingsFragment into fragment_settings. The fragment loads its preference XML and wires
 * the gaming-settings and ads-privacy entries in onCreate. On every resume it enables or disables
 * the four hide options from the plus flags that AppManager stores.
 */
package com.quanoro.application.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;

import app.base.ShakeBaseActivity;

import app.listeners.AppBarOffsetListener;
import app.listeners.PreferenceActionListener;

import app.ads.ConsentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import checks.KotlinChecks;

import org.quanoro.android.musicfx.R;

import prefs.PreferenceStore;

import preferences.BasePreferenceFragment;

public final class AppSettingsActivity extends ShakeBaseActivity {

    public static final class AppSettingsFragment extends BasePreferenceFragment {
        /**
         * Obtained in onCreate before it is read, so the checkNotNull below fails only if
         * getInstance returns null.
         */
        public ConsentManager consentManager;

        @Override
        public final void onCreatePreferences(String rootKey) {
            loadPreferences(rootKey, R.xml.activity_app_preferences);
        }

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Either lookup may return null when the XML lacks the key, so each use below is
            // guarded.
            Preference gamingSettings = findPreference("gaming_settings");
            Preference adsPrivacy = findPreference("ads_privacy");
            if (gamingSettings != null) {
                gamingSettings.setOnPreferenceClickListener(new PreferenceActionListener(this, 0));
            }
            this.consentManager = ConsentManager.getInstance(requireContext());
            // Plus users see no ads, so the privacy entry is hidden for them
            if (PreferenceStore.getBoolean("PLUS_VERSION", false) &&
                    !PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                if (adsPrivacy != null) {
                    adsPrivacy.setVisible(false);
                }
            } else {
                // In the non-plus branch the entry is shown only when the consent manager reports
                // privacy options as required.
                if (adsPrivacy != null) {
                    ConsentManager consentManager = this.consentManager;
                    KotlinChecks.checkNotNull(consentManager);
                    adsPrivacy.setVisible(consentManager.isPrivacyOptionsRequired());
                }
            }
            // The click listener is attached in both branches, whether the entry ended up visible
            // or not.
            if (adsPrivacy != null) {
                adsPrivacy.setOnPreferenceClickListener(new PreferenceActionListener(this, 1));
            }
        }

        @Override
        public final void onResume() {
            // Done in onResume rather than onCreate so that each return to this screen re-reads
            // the flags and reflects any change since the last visit.
            Preference hideEqualizer = findPreference("hide_equalizer");
            Preference hideBass = findPreference("hide_bass");
            Preference hideTreble = findPreference("hide_treble");
            Preference hideVirtualization = findPreference("hide_virtualization");
            // The hide options are only available in the plus version
            if (PreferenceStore.getBoolean("PLUS_VERSION", false) &&
                    !PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                if (hideEqualizer != null) {
                    hideEqualizer.setEnabled(true);
                }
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
                if (hideEqualizer != null) {
                    hideEqualizer.setEnabled(false);
                }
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
            super.onResume();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.preference_screen_lite);
        MaterialToolbar materialToolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        setSupportActionBar(materialToolbar);
        setTitle(R.string.settings_app);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, appBarLayout, materialToolbar, 1));
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Its only effect is a NullPointerException if the manager is null.
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace runs on every onCreate, including recreation, so a fragment restored into the
        // container is swapped for a fresh one.
        transaction.replace(R.id.fragment_settings, new AppSettingsFragment());
        transaction.commit();
    }
}
