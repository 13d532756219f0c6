package prefs;

import android.content.SharedPreferences;

/**
 * The app's preference store: the default SharedPreferences, set by AppManager, LauncherActivity and
 * ShakeBaseActivity, with the reads and writes the screens share.
 */
public final class PreferenceStore {
    /** Set while the blocker or offline dialog is open; read by the launcher. */
    private static final String OPEN_DIALOG = "open_dialog";

    public static SharedPreferences preferences;

    private PreferenceStore() {
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** True when the key is stored as true; unset keys are off. */
    public static boolean isEnabled(String key) {
        return preferences.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void setOpenDialog(boolean open) {
        putBoolean(OPEN_DIALOG, open);
    }
}
