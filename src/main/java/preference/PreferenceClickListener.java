package preference;

import androidx.preference.Preference;

/** A preference click handler that always handles the click. */
public interface PreferenceClickListener extends Preference.OnPreferenceClickListener {
    void onClick(Preference preference);

    @Override
    default boolean onPreferenceClick(Preference preference) {
        onClick(preference);
        return true;
    }
}
