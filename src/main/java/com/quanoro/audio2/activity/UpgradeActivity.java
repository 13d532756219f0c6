/*
 * Shows a preference screen of upgrade entries and hides the entries for any paid package already
 * on the device. The activity applies dynamic colors and then swaps the nested fragment into the
 * content area. The fragment builds the screen from XML, then looks up nine entries: three groups,
 * each in three store variants. It sets their visibility from three package-installed checks. Each
 * installed package hides its own group: musicFx hides the boom entries, musicFxPro hides the plus
 * entries, and gameSound hides the gamingplus entries.
 */
package com.quanoro.audio2.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;

import app.base.ShakeBaseActivity;

import com.google.android.material.color.DynamicColors;

import org.quanoro.android.musicfx.R;

import helper.ContextSetup;
import util.Checks;

public final class UpgradeActivity extends ShakeBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the dynamic color overlay is on the theme before any
        // view inflates; where dynamic colors are unsupported the call does nothing.
        DynamicColors.applyToActivityIfAvailable(this);
        super.onCreate(savedInstanceState);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Runs on every creation without checking savedInstanceState, so after a configuration
        // change a fresh fragment replaces the one the fragment manager restored.
        transaction.replace(android.R.id.content, new UpgradeFragment());
        transaction.commit();
    }

    /**
     * Declared static so the fragment manager can re-create it through its no-argument
     * constructor.
     */
    public static final class UpgradeFragment extends androidx.preference.PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Inflates the screen whose entries are looked up by key in onCreate.
            setPreferencesFromResource(R.xml.upgrade_main, rootKey);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Must run first, because PreferenceFragmentCompat calls onCreatePreferences from
            // inside its onCreate; before that the screen does not exist and every findPreference
            // below would return null.
            super.onCreate(savedInstanceState);
            ContextSetup.apply(requireContext());
            Activity activity = getActivity();

            if (activity != null) {
                // Uses the platform ActionBar, which is null when the activity's theme provides
                // none; the guard then just skips enabling the up arrow.
                ActionBar actionBar = activity.getActionBar();

                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
            }

            PackageManager packageManager = requireContext().getPackageManager();
            // findPreference returns null for a key that upgrade_main does not declare, so every
            // entry is null-checked before its visibility is touched.
            Preference plusPlay = findPreference("plus_play");
            Preference boomPlay = findPreference("boom_play");
            Preference gamingPlusPlay = findPreference("gamingplus_play");

            Preference plusHuawei = findPreference("plus_huawei");
            Preference boomHuawei = findPreference("boom_huawei");
            Preference gamingPlusHuawei = findPreference("gamingplus_huawei");

            Preference plusAmazon = findPreference("plus_amazon");
            Preference boomAmazon = findPreference("boom_amazon");
            Preference gamingPlusAmazon = findPreference("gamingplus_amazon");

            // Store entries are shown or hidden depending on which apps are installed.
            boolean musicFxInstalled = Checks.isPackageInstalled("com.quanoro.android.musicfx", packageManager);
            boolean musicFxProInstalled = Checks.isPackageInstalled("com.quanoro.musicfxpro", packageManager);
            boolean gameSoundInstalled = Checks.isPackageInstalled("com.quanoro.gamesound.paid", packageManager);

            // The three-package case is tested first; if a two-package branch came first, all
            // three installed would match it and leave one group visible.
            if (musicFxInstalled && musicFxProInstalled && gameSoundInstalled) {
                if (plusPlay != null) {
                    plusPlay.setVisible(false);
                }

                if (plusHuawei != null) {
                    plusHuawei.setVisible(false);
                }

                if (plusAmazon != null) {
                    plusAmazon.setVisible(false);
                }

                if (boomPlay != null) {
                    boomPlay.setVisible(false);
                }

                if (boomHuawei != null) {
                    boomHuawei.setVisible(false);
                }

                if (boomAmazon != null) {
                    boomAmazon.setVisible(false);
                }

                if (gamingPlusPlay != null) {
                    gamingPlusPlay.setVisible(false);
                }

                if (gamingPlusHuawei != null) {
                    gamingPlusHuawei.setVisible(false);
                }

                if (gamingPlusAmazon != null) {
                    gamingPlusAmazon.setVisible(false);
                }
            } else if (Checks.isPackageInstalled("com.quanoro.android.musicfx", packageManager) && Checks.isPackageInstalled("com.quanoro.musicfxpro", packageManager)) {
                if (plusPlay != null) {
                    plusPlay.setVisible(false);
                }

                if (plusHuawei != null) {
                    plusHuawei.setVisible(false);
                }

                if (plusAmazon != null) {
                    plusAmazon.setVisible(false);
                }

                if (boomPlay != null) {
                    boomPlay.setVisible(false);
                }

                if (boomHuawei != null) {
                    boomHuawei.setVisible(false);
                }

                if (boomAmazon != null) {
                    boomAmazon.setVisible(false);
                }
            } else if (Checks.isPackageInstalled("com.quanoro.android.musicfx", packageManager) && Checks.isPackageInstalled("com.quanoro.gamesound.paid", packageManager)) {
                if (boomPlay != null) {
                    boomPlay.setVisible(false);
                }

                if (boomHuawei != null) {
                    boomHuawei.setVisible(false);
                }

                if (boomAmazon != null) {
                    boomAmazon.setVisible(false);
                }

                if (gamingPlusPlay != null) {
                    gamingPlusPlay.setVisible(false);
                }

                if (gamingPlusHuawei != null) {
                    gamingPlusHuawei.setVisible(false);
                }

                if (gamingPlusAmazon != null) {
                    gamingPlusAmazon.setVisible(false);
                }
            } else if (Checks.isPackageInstalled("com.quanoro.gamesound.paid", packageManager) && Checks.isPackageInstalled("com.quanoro.musicfxpro", packageManager)) {
                if (plusPlay != null) {
                    plusPlay.setVisible(false);
                }

                if (plusHuawei != null) {
                    plusHuawei.setVisible(false);
                }

                if (plusAmazon != null) {
                    plusAmazon.setVisible(false);
                }

                if (gamingPlusPlay != null) {
                    gamingPlusPlay.setVisible(false);
                }

                if (gamingPlusHuawei != null) {
                    gamingPlusHuawei.setVisible(false);
                }

                if (gamingPlusAmazon != null) {
                    gamingPlusAmazon.setVisible(false);
                }
            } else if (Checks.isPackageInstalled("com.quanoro.android.musicfx", packageManager)) {
                if (boomPlay != null) {
                    boomPlay.setVisible(false);
                }

                if (boomHuawei != null) {
                    boomHuawei.setVisible(false);
                }

                if (boomAmazon != null) {
                    boomAmazon.setVisible(false);
                }
            } else if (Checks.isPackageInstalled("com.quanoro.musicfxpro", packageManager)) {
                if (plusPlay != null) {
                    plusPlay.setVisible(false);
                }

                if (plusHuawei != null) {
                    plusHuawei.setVisible(false);
                }

                if (plusAmazon != null) {
                    plusAmazon.setVisible(false);
                }
            } else if (Checks.isPackageInstalled("com.quanoro.gamesound.paid", packageManager)) {
                if (gamingPlusPlay != null) {
                    gamingPlusPlay.setVisible(false);
                }

                if (gamingPlusHuawei != null) {
                    gamingPlusHuawei.setVisible(false);
                }

                if (gamingPlusAmazon != null) {
                    gamingPlusAmazon.setVisible(false);
                }
            } else {
                if (plusPlay != null) {
                    plusPlay.setVisible(true);
                }

                if (plusHuawei != null) {
                    plusHuawei.setVisible(true);
                }

                if (plusAmazon != null) {
                    plusAmazon.setVisible(true);
                }

                if (boomPlay != null) {
                    boomPlay.setVisible(true);
                }

                if (boomHuawei != null) {
                    boomHuawei.setVisible(true);
                }

                if (boomAmazon != null) {
                    boomAmazon.setVisible(true);
                }

                if (gamingPlusPlay != null) {
                    gamingPlusPlay.setVisible(true);
                }

                if (gamingPlusHuawei != null) {
                    gamingPlusHuawei.setVisible(true);
                }

                if (gamingPlusAmazon != null) {
                    gamingPlusAmazon.setVisible(true);
                }
            }
        }

        @Override
        public void onResume() {
            // Adds nothing beyond the superclass. Visibility is decided once in onCreate, so a
            // package installed while this screen is paused shows no effect until the fragment is
            // created again.
            super.onResume();
        }
    }
}
