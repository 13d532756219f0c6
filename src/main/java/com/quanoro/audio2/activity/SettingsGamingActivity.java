/*
 * Gaming variant of the settings screen. It hosts a fragment built from settings_main_gaming,
 * whose bass, treble and virtualization preferences are enabled only when the paid gamesound
 * package is installed. The delete_gamingplus entry is shown exactly when that package is present.
 * The delete and license entries get GamingDeletePackageClickListener and LicensesClickListener
 * instances with their own indexes. Unlike SettingsActivity, this activity does not apply dynamic
 * colours.
 */
package com.quanoro.audio2.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import helper.ContextSetup;

import listener.GamingDeletePackageClickListener;
import listener.LicensesClickListener;

import org.quanoro.android.musicfx.R;

import util.Utils;

public final class SettingsGamingActivity extends AppCompatActivity  {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fills the activity's content area; the fragment's onCreate runs after the asynchronous
        // commit completes.
        transaction.replace(android.R.id.content, new GamingSettingsFragment());
        transaction.commit();
    }


    public static final class GamingSettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Must come before the findPreference calls, because super.onCreate builds the
            // preference tree through onCreatePreferences.
            super.onCreate(savedInstanceState);
            ContextSetup.apply(requireContext());

            final Activity activity = getActivity();
            if (activity != null) {
                ActionBar actionBar = activity.getActionBar();
                if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
            }

            PackageManager packageMngr = requireContext().getPackageManager();

            final Preference hideBass = findPreference("hide_bass");
            final Preference hideTreble = findPreference("hide_treble");
            final Preference hideVirtual = findPreference("hide_virtualization");
            final Preference deleteApp = findPreference("delete_app");
            final Preference deleteGamingPlus = findPreference("delete_gamingplus");
            final Preference license = findPreference("license");

            // NameNotFoundException from getPackageInfo is how a missing package is detected.
            Utils.checkNotNullExpressionValue(packageMngr, "packageMngr");
            boolean isGamingInstalled = false;
            try {
                packageMngr.getPackageInfo("com.quanoro.gamesound.paid", 0);
                isGamingInstalled = true;
            }
            catch (PackageManager.NameNotFoundException e) {
                isGamingInstalled = false;
            }

            // The install state maps straight to the enabled flag of all three preferences.
            if (isGamingInstalled) {
                if (hideBass != null) hideBass.setEnabled(true);
                if (hideTreble != null) hideTreble.setEnabled(true);
                if (hideVirtual != null) hideVirtual.setEnabled(true);
            } else {
                if (hideBass != null) hideBass.setEnabled(false);
                if (hideTreble != null) hideTreble.setEnabled(false);
                if (hideVirtual != null) hideVirtual.setEnabled(false);
            }

            // Unlike the chained checks in SettingsActivity, visibility here is always set from
            // the probe, in both directions.
            if (deleteGamingPlus != null) {
                boolean deleteGamingPlusIsInstalled = false;
                try {
                    packageMngr.getPackageInfo("com.quanoro.gamesound.paid", 0);
                    deleteGamingPlusIsInstalled = true;
                }
                catch (PackageManager.NameNotFoundException e) {
                    deleteGamingPlusIsInstalled = false;
                }
                deleteGamingPlus.setVisible(deleteGamingPlusIsInstalled);
            }

            // Index 0 for the app entry and 1 for the gamesound entry; the license listener gets
            // index 1.
            if (deleteApp != null) deleteApp.setOnPreferenceClickListener(new GamingDeletePackageClickListener(this, "org.quanoro.android.musicfx", 0));
            if (deleteGamingPlus != null) deleteGamingPlus.setOnPreferenceClickListener(new GamingDeletePackageClickListener(this, "com.quanoro.gamesound.paid", 1));
            if (license != null) license.setOnPreferenceClickListener(new LicensesClickListener(this, 1));


        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.settings_main_gaming, rootKey);
        }

        /**
         * Install state is not re-read on resume; it is refreshed only when the fragment is
         * created again.
         */
        @Override
        public void onResume() {
            super.onResume();
        }

    }

}
