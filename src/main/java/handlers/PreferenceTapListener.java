/*
 * A tap on a gaming settings preference asks the consent manager to show the privacy options form
 * for the fragment's activity. Its result goes to a listener of kind 1 bound to the same fragment.
 */
package handlers;

import androidx.preference.Preference;

import app.ads.ConsentManager;
import app.listeners.ConsentResultListener;

import com.quanoro.application.activity.GamingSettingsActivity;

import preference.PreferenceClickListener;

/** The gaming settings' "Ads privacy" entry: opens the privacy options form. */
public final class PreferenceTapListener implements PreferenceClickListener {
    public final int kind;
    public final GamingSettingsActivity.GamingSettingsFragment fragment;

    public PreferenceTapListener(int kind, GamingSettingsActivity.GamingSettingsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(Preference preference) {
        // requireActivity throws when the fragment is not attached to an activity.
        ConsentManager.showConsentFormIfRequired(fragment.requireActivity(), new ConsentResultListener(1, fragment));
    }
}
