package com.quanoro.application.activity

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.preference.ListPreference
import androidx.preference.SwitchPreferenceCompat
import app.base.ShakeBaseActivity
import app.callbacks.ListPreferenceChangeListener
import app.listeners.AppBarOffsetListener
import app.listeners.GeneralSettingsListener
import app.preferences.PreferenceStore
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import k1.t_2
import org.quanoro.android.musicfx.R

class GeneralSettingsActivity : ShakeBaseActivity() {
    class GeneralSettingsFragment : t_2() {
        override fun E() {
            // Plus users get true on the theme entry with the plain summary. Everyone else gets
            // false, a summary with the plus suffix, and a stored theme reset to light.
            val themePreference = U("app_theme") as ListPreference?
            if (PreferenceStore.getBoolean("PLUS_VERSION", false) && !PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                themePreference?.u(true)
                if (themePreference != null) {
                    val summary = o(R.string.settings_darktheme)
                    // The summary is only reassigned when the text differs.
                    if (!TextUtils.equals(summary, themePreference.A)) {
                        themePreference.A = summary
                        themePreference.h()
                    }
                }
            } else {
                themePreference?.u(false)
                if (themePreference != null) {
                    val summary = a2_2.p(o(R.string.settings_darktheme), " ", o(R.string.settings_require_plus_short))
                    if (!TextUtils.equals(summary, themePreference.A)) {
                        themePreference.A = summary
                        themePreference.h()
                    }
                }
                val preference = PreferenceStore.getPreferences()
                val editor = preference.edit()
                // This runs on every call for non-plus users, so any theme chosen earlier is
                // overwritten with light.
                editor.putString("app_theme", "light")
                editor.apply()
            }
            V = true
        }

        override fun V(rootKey: String?) {
            W(rootKey, R.xml.activity_general_preferences)
        }

        override fun y(savedInstanceState: Bundle?) {
            super.y(savedInstanceState)
            val theme = U("app_theme") as ListPreference?
            val language = U("app_language_t")
            val numberLang = U("app_language") as ListPreference?
            val notification = U("notifications")
            val other = U("other_settings")
            val xiaomi = U("xiaomi_background_perm")
            val shake = U("shake_report") as SwitchPreferenceCompat?
            theme?.w(true)
            // The second GeneralSettingsListener argument selects which handler a key gets, and
            // each number 0 to 5 is used once. It must stay in step with the listener.
            theme?.x = GeneralSettingsListener(this, 0)
            val uiModeManager = M().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // On a television, only app_language gets true. Elsewhere, API 33 and up gives true to
            // app_language_t instead, and older versions keep app_language.
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                language?.w(false)
                numberLang?.w(true)
                shake?.w(false)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    language?.w(true)
                    numberLang?.w(false)
                } else {
                    language?.w(false)
                    numberLang?.w(true)
                }
                shake?.w(true)
            }
            // This is attached on every device type, including where the entry was given false.
            language?.y = GeneralSettingsListener(this, 1)
            numberLang?.x = ListPreferenceChangeListener(1)
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                notification?.w(false)
            } else {
                notification?.w(true)
                notification?.y = GeneralSettingsListener(this, 2)
            }
            other?.y = GeneralSettingsListener(this, 3)
            // Exact, case-sensitive match against Build.MANUFACTURER.
            xiaomi?.w(Build.MANUFACTURER.equals("Xiaomi"))
            xiaomi?.y = GeneralSettingsListener(this, 4)
            shake?.y = GeneralSettingsListener(this, 5)
        }

        companion object {
            const val DEFAULT_FLAG: Int = 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.preference_screen_lite)
        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        p(toolbar)
        setTitle(R.string.settings_general)
        val appbar: AppBarLayout = findViewById(R.id.appbar)
        appbar.a(AppBarOffsetListener(this, appbar, toolbar, 5))
        val fragmentManager = L.t()
        val fragmentTransaction = androidx.fragment.app.a_2(fragmentManager)
        fragmentTransaction.g(R.id.fragment_settings, GeneralSettingsFragment())
        fragmentTransaction.d(false)
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
