package listener;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

/** Change listeners of the audio2 settings. */
public final class PreferenceChangeListeners {
    private PreferenceChangeListeners() {
    }

    /** The theme follows the switch at once, with the mapping audio2's screens use for "dark_mode". */
    public static final Preference.OnPreferenceChangeListener DARK_MODE = (preference, newValue) -> {
        AppCompatDelegate.setDefaultNightMode(Boolean.TRUE.equals(newValue)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        return true;
    };
}
