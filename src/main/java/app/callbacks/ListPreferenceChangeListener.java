package app.callbacks;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.preference.Preference;

/** The in-app language list: the chosen language tag (empty = the system's) becomes the app's locale. */
public final class ListPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final int kind;

    public ListPreferenceChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags((String) newValue));
        return true;
    }
}
