/*
 * Opens the open-source licences screen from a settings preference click, after setting that
 * screen's title from a string resource.
 */
package listener;

import android.content.Intent;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import org.quanoro.android.musicfx.R;

/**
 * The "license" entries of the audio2 settings screens (kind 0 SettingsActivity, 1
 * SettingsGamingActivity): a click opens the open-source licences screen.
 */
public final class LicensesClickListener implements Preference.OnPreferenceClickListener {
    public final PreferenceFragmentCompat fragment;
    public final int kind;

    public LicensesClickListener(PreferenceFragmentCompat fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The title is set through a static call before the screen starts, so it has to come first
        // for the opened screen to show it.
        OssLicensesMenuActivity.setActivityTitle(fragment.getString(R.string.audio2_licenses));
        fragment.startActivity(new Intent(fragment.requireContext(), OssLicensesMenuActivity.class));
        // Returning true marks the click as handled.
        return true;
    }
}
