package preference;

import androidx.preference.Preference;

import java.io.Serializable;

/**
 * A preference change handler that always accepts the new value; it runs before the value is
 * stored.
 */
public interface PreferenceChangeListener extends Preference.OnPreferenceChangeListener {
    void onChange(Preference preference, Serializable newValue);

    @Override
    default boolean onPreferenceChange(Preference preference, Object newValue) {
        onChange(preference, (Serializable) newValue);
        return true;
    }
}
