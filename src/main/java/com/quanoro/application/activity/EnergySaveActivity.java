/*
 * Hosts the energy-saving settings: the activity sets the shared lite layout, toolbar and title,
 * then places an EnergySaveFragment into fragment_settings. The fragment loads its preference XML
 * and attaches change listeners to the HW_ACCELERATE and SMART_SLEEP entries.
 */
package com.quanoro.application.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;

import app.base.ShakeBaseActivity;

import app.listeners.AppBarOffsetListener;
import app.listeners.EnergySaveChangeListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import org.quanoro.android.musicfx.R;

import preferences.BasePreferenceFragment;

public final class EnergySaveActivity extends ShakeBaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.preference_screen_lite);
        MaterialToolbar materialToolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        setSupportActionBar(materialToolbar);
        setTitle(R.string.settings_energy_btn);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, appBarLayout, materialToolbar, 3));
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Its only effect is a NullPointerException if the manager is null.
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace runs on every onCreate, including recreation, so a fragment restored into the
        // container is swapped for a fresh one.
        transaction.replace(R.id.fragment_settings, new EnergySaveFragment());
        transaction.commit();
    }

    public static final class EnergySaveFragment extends BasePreferenceFragment {

        @Override
        public final void onCreatePreferences(String rootKey) {
            loadPreferences(rootKey, R.xml.activity_energy_preferences);
        }

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            Preference hwAccelerate = findPreference("HW_ACCELERATE");
            Preference smartSleep = findPreference("SMART_SLEEP");
            // Both entries use one listener class, told apart by 0 for HW_ACCELERATE and 1 for
            // SMART_SLEEP; a key missing from the XML just leaves that entry without a listener.
            if (hwAccelerate != null) {
                hwAccelerate.setOnPreferenceChangeListener(new EnergySaveChangeListener(this, 0));
            }
            if (smartSleep != null) {
                smartSleep.setOnPreferenceChangeListener(new EnergySaveChangeListener(this, 1));
            }
        }
    }
}
