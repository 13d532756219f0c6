/*
 * Gives settings fragments a simpler hook: the final framework callback drops the saved state and
 * calls the one-argument onCreatePreferences, where subclasses call loadPreferences with their XML
 * resource.
 */
package preferences;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/** The settings screens' fragment: builds its preferences from one XML resource. */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
    public abstract void onCreatePreferences(String rootKey);

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        onCreatePreferences(rootKey);
    }

    public final void loadPreferences(String rootKey, int preferencesResId) {
        setPreferencesFromResource(preferencesResId, rootKey);
    }
}
