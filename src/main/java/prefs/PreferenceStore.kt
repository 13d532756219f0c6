package prefs

import android.content.SharedPreferences

/**
 * The app's preference store: the default SharedPreferences, set by AppManager, LauncherActivity,
 * ShakeBaseActivity and audio2's screens (helper.ContextSetup, common.AppState), with the reads and
 * writes the screens share. The plus checks read the flags through getBooleanPref and getFlag, the
 * same reads as getBoolean and isEnabled.
 */
object PreferenceStore {
    /** Set while the blocker or offline dialog is open; read by the launcher. */
    private const val OPEN_DIALOG = "open_dialog"

    @JvmField
    var preferences: SharedPreferences? = null

    @JvmStatic
    fun getPreferences(): SharedPreferences = preferences!!

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = getPreferences().getBoolean(key, defaultValue)

    @JvmStatic
    fun getBooleanPref(key: String, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)

    /** True when the key is stored as true; unset keys are off. */
    @JvmStatic
    fun isEnabled(key: String): Boolean = getPreferences().getBoolean(key, false)

    @JvmStatic
    fun getFlag(key: String): Boolean = isEnabled(key)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        getPreferences().edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun setOpenDialog(open: Boolean) {
        putBoolean(OPEN_DIALOG, open)
    }
}
