/*
 * Routes taps on app settings preferences by an action code fixed at construction. Code 0 opens
 * GamingSettingsActivity, and every other value starts the consent form flow through
 * ConsentManager. Both branches check the fragment and the tapped preference before acting.
 */
package app.listeners;

import android.content.Intent;

import androidx.preference.Preference;

import com.quanoro.application.activity.AppSettingsActivity;
import com.quanoro.application.activity.GamingSettingsActivity;

import app.ads.ConsentManager;
import preference.PreferenceClickListener;
import checks.KotlinChecks;

public final class PreferenceActionListener implements PreferenceClickListener {
    /**
     * 0 opens gaming settings; any other value shows the consent form.
     */
    public final int action;
    public final AppSettingsActivity.AppSettingsFragment owner;

    public PreferenceActionListener(AppSettingsActivity.AppSettingsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(Preference preference) {
        int action = this.action;
        AppSettingsActivity.AppSettingsFragment owner = this.owner;
        switch (action) {
            case 0:
                KotlinChecks.checkNotNullParameter("this$0", owner);
                KotlinChecks.checkNotNullParameter("it", preference);
                // The fragment's context is used to build the intent, so this branch runs only
                // while the fragment is attached.
                owner.startActivity(new Intent(owner.getContext(), GamingSettingsActivity.class));
                return;
            default:
                KotlinChecks.checkNotNullParameter("this$0", owner);
                KotlinChecks.checkNotNullParameter("it", preference);
                // consentManager must be non-null before consent gathering starts. The result is
                // handed to a ConsentResultListener built with 0 and this fragment.
                KotlinChecks.checkNotNull(owner.consentManager);
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so the consent form needs a live host.
                ConsentManager.showConsentFormIfRequired(owner.requireActivity(), new ConsentResultListener(0, owner));
                return;
        }
    }
}
