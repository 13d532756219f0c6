package com.quanoro.audio2.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.color.DynamicColors;

import helper.ContextSetup;

import listener.DeletePackageClickListener;
import listener.PreferenceChangeListeners;

import org.quanoro.android.musicfx.R;

import util.Utils;

/**
 * Hosts SettingsFragment as the whole content area.
 */
public final class SettingsActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        DynamicColors.a(this);
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = new BackStackRecord(fragmentManager);
        transaction.e(android.R.id.content, new SettingsFragment());
        transaction.c();
    }


    /**
     * Main settings screen. Which entries are flagged depends on which companion packages are
     * installed.
     */
    public static final class SettingsFragment extends PreferenceFragmentCompat  {

        public static final int INITIAL_VALUE = 0;

        @Override
        public void F(Bundle savedInstanceState) {
            super.F(savedInstanceState);
            ContextSetup.apply(a0());

            final Activity activity = j();
            if (activity != null) {
                ActionBar actionBar = activity.getActionBar();
                if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
            }

            PackageManager packageMngr = a0().getPackageManager();

            // A preference may come back null, so each one is null-checked before every use below.
            final Preference darkMode = e("dark_mode");
            e("nav_color");
            final Preference hideEquilizer = e("hide_equalizer");
            final Preference hideBass = e("hide_bass");
            final Preference hideTreble = e("hide_treble");
            final Preference hideVirtual = e("hide_virtualization");
            final Preference deleteApp = e("delete_app");
            final Preference deletePlus = e("delete_plus");
            final Preference deleteBoom = e("delete_boom");
            final Preference deleteGamingPlus = e("delete_gamingplus");
            final Preference license = e("license");

            Utils.checkNotNullExpressionValue(packageMngr, "packageMngr");
            boolean isFreeInstalled = false;
            try {
                packageMngr.getPackageInfo("com.quanoro.android.musicfx", 0);
                isFreeInstalled = true;
            }
            catch (PackageManager.NameNotFoundException e) {
                isFreeInstalled = false;
            }

            // All five display preferences get the same value: true when either the free or the
            // pro package is installed, false only when neither is.
            if (isFreeInstalled) {
                if (darkMode != null) darkMode.H(true);
                if (hideEquilizer != null) hideEquilizer.H(true);
                if (hideBass != null) hideBass.H(true);
                if (hideTreble != null) hideTreble.H(true);
                if (hideVirtual != null) hideVirtual.H(true);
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
                    if (darkMode != null) darkMode.H(true);
                    if (hideEquilizer != null) hideEquilizer.H(true);
                    if (hideBass != null) hideBass.H(true);
                    if (hideTreble != null) hideTreble.H(true);
                    if (hideVirtual != null) hideVirtual.H(true);
                } else {
                    if (darkMode != null) darkMode.H(false);
                    if (hideEquilizer != null) hideEquilizer.H(false);
                    if (hideBass != null) hideBass.H(false);
                    if (hideTreble != null) hideTreble.H(false);
                    if (hideVirtual != null) hideVirtual.H(false);
                }
            }
            // The dark mode listener is attached whatever the package checks found.
            if (darkMode != null) darkMode.r = PreferenceChangeListeners.DARK_MODE;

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
                // With the free package installed, only deleteBoom is set here; deletePlus and
                // deleteGamingPlus keep their defaults.
                if (deleteBoom != null) deleteBoom.K(true);
            } else {
                boolean deletePlusIsProInstalled = false;
                try {
                    packageMngr.getPackageInfo("com.quanoro.musicfxpro", 0);
                    deletePlusIsProInstalled = true;
                }
                catch (PackageManager.NameNotFoundException e) {
                    deletePlusIsProInstalled = false;
                }
                // The pro package is checked only when the free one is absent, and the gaming
                // package only when both are absent.
                if (deletePlusIsProInstalled) {
                    if (deletePlus != null) deletePlus.K(true);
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
                        if (deleteGamingPlus != null) deleteGamingPlus.K(true);
                    } else {
                        // With none of the three packages installed, all three delete entries get
                        // false. deleteApp is never set in this chain.
                        if (deletePlus != null) deletePlus.K(false);
                        if (deleteBoom != null) deleteBoom.K(false);
                        if (deleteGamingPlus != null) deleteGamingPlus.K(false);
                    }
                }
            }

            // Click handlers are attached whatever the package checks found. Each entry carries
            // its own package name and a distinct number from 0 to 3.
            if (deleteApp != null) deleteApp.s = new DeletePackageClickListener(this, "org.quanoro.android.musicfx", 0);
            if (deletePlus != null) deletePlus.s = new DeletePackageClickListener(this, "com.quanoro.musicfxpro", 1);
            if (deleteBoom != null) deleteBoom.s = new DeletePackageClickListener(this, "com.quanoro.android.musicfx", 2);
            if (deleteGamingPlus != null) deleteGamingPlus.s = new DeletePackageClickListener(this, "com.quanoro.gamesound.paid", 3);
            // The gaming settings screen uses the same handler class with 1 instead of 0.
            if (license != null) license.s = new com.google.firebase.components.a_2(this, 0);

        }

        @Override
        public void n0(String rootKey) {
            // The keys looked up above must exist in settings_main.
            setPreferencesFromResource(R.xml.settings_main, rootKey);
        }

        @Override
        public void M() {
            S = true;
        }

    }

}
