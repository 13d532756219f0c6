/*
 * Hosts the general preferences screen. The activity sets up the toolbar and the app bar listener,
 * then places GeneralSettingsFragment in fragment_settings. In onCreate, the fragment shows or
 * hides entries by device type, Android version and manufacturer, and wires each one to a listener
 * by mode. On each resume, it enables the theme list only for plus users and, for everyone else,
 * resets app_theme to light.
 */
package com.quanoro.application.activity

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.base.ShakeBaseActivity
import app.callbacks.ListPreferenceChangeListener
import app.listeners.AppBarOffsetListener
import app.listeners.GeneralSettingsListener
import prefs.PreferenceStore
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import org.quanoro.android.musicfx.R

class GeneralSettingsActivity : ShakeBaseActivity() {
    class GeneralSettingsFragment : PreferenceFragmentCompat() {
        override fun onResume() {
            val themePreference = findPreference<Preference>("app_theme") as ListPreference?
            if (PreferenceStore.getBoolean("PLUS_VERSION", false) && !PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                // Plus means PLUS_VERSION true and NON_PLUS_VERSION false, where NON_PLUS_VERSION
                // defaults to true.
                themePreference?.setEnabled(true)
                if (themePreference != null) {
                    val summary = getString(R.string.settings_darktheme)
                    // The summary is assigned only when its text differs, so repeated resumes do
                    // not set the same text again.
                    if (!TextUtils.equals(summary, themePreference.summary)) {
                        themePreference.summary = summary
                    }
                }
            } else {
                themePreference?.setEnabled(false)
                if (themePreference != null) {
                    // The disabled summary is the theme text, then a space, then the short
                    // requires-plus note.
                    val summary = getString(R.string.settings_darktheme) + " " + getString(R.string.settings_require_plus_short)
                    if (!TextUtils.equals(summary, themePreference.summary)) {
                        themePreference.summary = summary
                    }
                }
                val preference = PreferenceStore.getPreferences()
                val editor = preference.edit()
                // Every non-plus resume writes light, so a theme chosen earlier is overwritten.
                // apply saves the change asynchronously.
                editor.putString("app_theme", "light")
                editor.apply()
            }
            super.onResume()
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.activity_general_preferences, rootKey)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            // super.onCreate runs onCreatePreferences, so the lookups below find the inflated
            // entries.
            super.onCreate(savedInstanceState)
            // A missing key yields null, which the safe calls absorb. A key bound to another
            // preference type makes the cast throw ClassCastException.
            val theme = findPreference<Preference>("app_theme") as ListPreference?
            val language = findPreference<Preference>("app_language_t")
            val languageList = findPreference<Preference>("app_language") as ListPreference?
            val notification = findPreference<Preference>("notifications")
            val other = findPreference<Preference>("other_settings")
            val xiaomi = findPreference<Preference>("xiaomi_background_perm")
            val shake = findPreference<Preference>("shake_report") as SwitchPreferenceCompat?
            theme?.setVisible(true)
            theme?.onPreferenceChangeListener = GeneralSettingsListener(this, 0)
            val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // On a TV, only the app_language list shows, and the shake entry is hidden.
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                language?.setVisible(false)
                languageList?.setVisible(true)
                shake?.setVisible(false)
            } else {
                // Android 13 and later show the app_language_t entry, while older versions show
                // the app_language list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    language?.setVisible(true)
                    languageList?.setVisible(false)
                } else {
                    language?.setVisible(false)
                    languageList?.setVisible(true)
                }
                shake?.setVisible(true)
            }
            // GeneralSettingsListener modes 0 to 5 go to theme, language, notifications, other,
            // xiaomi and shake. Each number must match how the listener handles it.
            language?.onPreferenceClickListener = GeneralSettingsListener(this, 1)
            languageList?.onPreferenceChangeListener = ListPreferenceChangeListener(1)
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                // On a TV, the notifications entry is hidden and gets no click listener.
                notification?.setVisible(false)
            } else {
                notification?.setVisible(true)
                notification?.onPreferenceClickListener = GeneralSettingsListener(this, 2)
            }
            other?.onPreferenceClickListener = GeneralSettingsListener(this, 3)
            // equals is case-sensitive, so the entry shows only when the manufacturer string is
            // exactly Xiaomi. Its listener is attached either way.
            xiaomi?.setVisible(Build.MANUFACTURER.equals("Xiaomi"))
            xiaomi?.onPreferenceClickListener = GeneralSettingsListener(this, 4)
            shake?.onPreferenceClickListener = GeneralSettingsListener(this, 5)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.preference_screen_lite)
        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        setTitle(R.string.settings_general)
        val appbar: AppBarLayout = findViewById(R.id.appbar)
        appbar.addOnOffsetChangedListener(AppBarOffsetListener(this, appbar, toolbar, 5))
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // replace runs on every onCreate, so a recreated activity puts a fresh fragment in place
        // of any restored one.
        fragmentTransaction.replace(R.id.fragment_settings, GeneralSettingsFragment())
        fragmentTransaction.commit()
    }
}
