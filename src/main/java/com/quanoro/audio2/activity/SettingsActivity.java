/*
 * Settings screen hosting a PreferenceFragmentCompat built from settings_main. The fragment
 * enables five appearance preferences only when the musicfx or pro package is installed. It probes
 * the musicfx, pro and paid gamesound packages in that order to decide which delete entry becomes
 * visible. Each delete entry then gets a DeletePackageClickListener with its own package name and
 * index, and the license entry gets a LicensesClickListener. Install state is read once per
 * fragment creation, so it only changes when the fragment is created again.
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

import com.google.android.material.color.DynamicColors;

import helper.ContextSetup;

import listener.DeletePackageClickListener;
import listener.LicensesClickListener;
import listener.PreferenceChangeListeners;

import org.quanoro.android.musicfx.R;

import util.Utils;

public final class SettingsActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the colour overlay is in place before the fragment's
        // views are built.
        DynamicColors.applyToActivityIfAvailable(this);
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fills the activity's own content area; commit is asynchronous, so the fragment's
        // onCreate runs after this method returns.
        transaction.replace(android.R.id.content, new SettingsFragment());
        transaction.commit();
    }


    /**
     * Every findPreference result is null-checked, because a key that is absent from the XML
     * yields null.
     */
    public static final class SettingsFragment extends PreferenceFragmentCompat  {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // PreferenceFragmentCompat's onCreate calls onCreatePreferences, so the hierarchy
            // exists before the lookups below; moving them above this call would make each lookup
            // return null.
            super.onCreate(savedInstanceState);
            ContextSetup.apply(requireContext());

            final Activity activity = getActivity();
            if (activity != null) {
                ActionBar actionBar = activity.getActionBar();
                if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
            }

            // requireContext throws IllegalStateException when the fragment is detached; during
            // onCreate it is attached.
            PackageManager packageMngr = requireContext().getPackageManager();

            final Preference darkMode = findPreference("dark_mode");
            final Preference hideEquilizer = findPreference("hide_equalizer");
            final Preference hideBass = findPreference("hide_bass");
            final Preference hideTreble = findPreference("hide_treble");
            final Preference hideVirtual = findPreference("hide_virtualization");
            final Preference deleteApp = findPreference("delete_app");
            final Preference deletePlus = findPreference("delete_plus");
            final Preference deleteBoom = findPreference("delete_boom");
            final Preference deleteGamingPlus = findPreference("delete_gamingplus");
            final Preference license = findPreference("license");

            Utils.checkNotNullExpressionValue(packageMngr, "packageMngr");
            boolean isFreeInstalled = false;
            // A missing package surfaces as NameNotFoundException, which is turned into false.
            try {
                packageMngr.getPackageInfo("com.quanoro.android.musicfx", 0);
                isFreeInstalled = true;
            }
            catch (PackageManager.NameNotFoundException e) {
                isFreeInstalled = false;
            }

            // Either the musicfx or the pro package unlocks the same five preferences; with
            // neither installed they stay listed but disabled.
            if (isFreeInstalled) {
                if (darkMode != null) darkMode.setEnabled(true);
                if (hideEquilizer != null) hideEquilizer.setEnabled(true);
                if (hideBass != null) hideBass.setEnabled(true);
                if (hideTreble != null) hideTreble.setEnabled(true);
                if (hideVirtual != null) hideVirtual.setEnabled(true);
            } else {
                boolean isProInstalled = false;
                try {
                    packageMngr.getPackageInfo("com.quanoro.musicfxpro", 0);
                    isProInstalled = true;
                }
                catch (PackageManager.NameNotFoundException e) {
                    isProInstalled = false;
                }
                if (isProInstalled) {
                    if (darkMode != null) darkMode.setEnabled(true);
                    if (hideEquilizer != null) hideEquilizer.setEnabled(true);
                    if (hideBass != null) hideBass.setEnabled(true);
                    if (hideTreble != null) hideTreble.setEnabled(true);
                    if (hideVirtual != null) hideVirtual.setEnabled(true);
                } else {
                    if (darkMode != null) darkMode.setEnabled(false);
                    if (hideEquilizer != null) hideEquilizer.setEnabled(false);
                    if (hideBass != null) hideBass.setEnabled(false);
                    if (hideTreble != null) hideTreble.setEnabled(false);
                    if (hideVirtual != null) hideVirtual.setEnabled(false);
                }
            }
            // Attached whether or not dark_mode is enabled.
            if (darkMode != null) darkMode.setOnPreferenceChangeListener(PreferenceChangeListeners.DARK_MODE);

            // Install state is probed again for the delete entries, independently of the checks
            // above.
            boolean deleteAppIsFreeInstalled = false;
            try {
                packageMngr.getPackageInfo("com.quanoro.android.musicfx", 0);
                deleteAppIsFreeInstalled = true;
            }
            catch (PackageManager.NameNotFoundException e) {
                deleteAppIsFreeInstalled = false;
            }

            // Only the first installed companion package gets its delete entry shown
            if (deleteAppIsFreeInstalled) {
                // Only deleteBoom is touched here; deletePlus and deleteGamingPlus keep the
                // visibility set in settings_main. For example, with musicfx and the paid
                // gamesound package both installed, only this branch runs, so deleteGamingPlus
                // stays at its XML default.
                if (deleteBoom != null) deleteBoom.setVisible(true);
            } else {
                boolean deletePlusIsProInstalled = false;
                try {
                    packageMngr.getPackageInfo("com.quanoro.musicfxpro", 0);
                    deletePlusIsProInstalled = true;
                }
                catch (PackageManager.NameNotFoundException e) {
                    deletePlusIsProInstalled = false;
                }
                if (deletePlusIsProInstalled) {
                    if (deletePlus != null) deletePlus.setVisible(true);
                } else {
                    boolean gamingPlusFreeInstalled = false;
                    try {
                        packageMngr.getPackageInfo("com.quanoro.gamesound.paid", 0);
                        gamingPlusFreeInstalled = true;
                    }
                    catch (PackageManager.NameNotFoundException e) {
                        gamingPlusFreeInstalled = false;
                    }
                    if (gamingPlusFreeInstalled) {
                        if (deleteGamingPlus != null) deleteGamingPlus.setVisible(true);
                    } else {
                        // With none of the three packages installed, all three delete entries are
                        // hidden.
                        if (deletePlus != null) deletePlus.setVisible(false);
                        if (deleteBoom != null) deleteBoom.setVisible(false);
                        if (deleteGamingPlus != null) deleteGamingPlus.setVisible(false);
                    }
                }
            }

            // deleteApp's visibility is never changed here, so it follows the XML. The indexes
            // differ per entry: 0 for deleteApp, 1 for pro, 2 for musicfx and 3 for gamesound.
            if (deleteApp != null) deleteApp.setOnPreferenceClickListener(new DeletePackageClickListener(this, "org.quanoro.android.musicfx", 0));
            if (deletePlus != null) deletePlus.setOnPreferenceClickListener(new DeletePackageClickListener(this, "com.quanoro.musicfxpro", 1));
            if (deleteBoom != null) deleteBoom.setOnPreferenceClickListener(new DeletePackageClickListener(this, "com.quanoro.android.musicfx", 2));
            if (deleteGamingPlus != null) deleteGamingPlus.setOnPreferenceClickListener(new DeletePackageClickListener(this, "com.quanoro.gamesound.paid", 3));
            // Index 0 here; the gaming settings screen passes 1 to the same listener class.
            if (license != null) license.setOnPreferenceClickListener(new LicensesClickListener(this, 0));

        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Inflates settings_main under rootKey; runs during super.onCreate.
            setPreferencesFromResource(R.xml.settings_main, rootKey);
        }

        /**
         * Only delegates; install state is not re-read on resume, so entries stay as computed
         * until the fragment is created again.
         */
        @Override
        public void onResume() {
            super.onResume();
        }

    }

}
