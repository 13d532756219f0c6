/*
 * Hosts the top settings screen. The activity shows an upgrade card to users without plus and
 * places SettingsFragment in fragment_settings. The fragment inflates the main preference XML and
 * ties each entry except privacy and terms to SettingsPreferenceListener by its mode number.
 * Privacy and terms entries show only when the device is not a TV, and they get no listener here.
 */
package com.quanoro.application.activity

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import app.base.ShakeBaseActivity
import app.listeners.AppBarOffsetListener
import app.listeners.SettingsPreferenceListener
import app.listeners.ViewActionListener
import prefs.PreferenceStore
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import org.quanoro.android.musicfx.R

class SettingsActivity : ShakeBaseActivity() {
    /**
     * Set from the layout in onCreate. It stays null if the layout has no plus_card_btn, so every
     * use is a safe call.
     */
    @JvmField
    var plusCard: MaterialCardView? = null

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.activity_preferences_main, rootKey)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            // super.onCreate inflates the preference XML through onCreatePreferences, so the
            // lookups below can find their keys. A key missing from the XML gives null, which the
            // safe calls skip.
            super.onCreate(savedInstanceState)
            val general = findPreference<Preference>("general_settings")
            val app = findPreference<Preference>("app_settings")
            val energy = findPreference<Preference>("energy_settings")
            val data = findPreference<Preference>("send_data")
            val restore = findPreference<Preference>("restore_settings")
            val about = findPreference<Preference>("about_app")
            val license = findPreference<Preference>("licence_app")
            val privacy = findPreference<Preference>("privacy_policy")
            val termsOfUse = findPreference<Preference>("terms_of_use")

            // The app settings entry is made visible on every device.
            app?.setVisible(true)

            // Each key gets its own SettingsPreferenceListener mode, 0 to 6, which must stay in
            // step with the listener. send_data gets a change listener, the others click listeners.
            general?.onPreferenceClickListener = SettingsPreferenceListener(this, 0)
            app?.onPreferenceClickListener = SettingsPreferenceListener(this, 1)
            energy?.onPreferenceClickListener = SettingsPreferenceListener(this, 2)
            data?.onPreferenceChangeListener = SettingsPreferenceListener(this, 3)
            restore?.onPreferenceClickListener = SettingsPreferenceListener(this, 4)
            about?.onPreferenceClickListener = SettingsPreferenceListener(this, 5)
            license?.onPreferenceClickListener = SettingsPreferenceListener(this, 6)

            val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // On a TV, the privacy and terms entries are hidden. Elsewhere they are shown.
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                privacy?.setVisible(false)
                termsOfUse?.setVisible(false)
            } else {
                privacy?.setVisible(true)
                termsOfUse?.setVisible(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.preference_screen)
        val appbar: AppBarLayout = findViewById(R.id.appbar)
        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        setTitle(R.string.action_settings)
        appbar.addOnOffsetChangedListener(AppBarOffsetListener(this, appbar, toolbar, 7))
        // Card
        plusCard = findViewById(R.id.plus_card_btn)

        // The card hides only for PLUS_VERSION true with NON_PLUS_VERSION false. For example, both
        // true still shows the card, since NON_PLUS_VERSION also defaults to true.
        if (PreferenceStore.getBoolean("PLUS_VERSION", false) && !PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
            plusCard?.setVisibility(View.GONE)
        } else {
            plusCard?.setVisibility(View.VISIBLE)
        }
        // The click listener is attached even when the card is hidden.
        plusCard?.setOnClickListener(ViewActionListener(1, this))

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // replace runs on every onCreate, so a recreated activity gets a fresh fragment in place
        // of any restored one.
        fragmentTransaction.replace(R.id.fragment_settings, SettingsFragment())
        fragmentTransaction.commit()
    }
}
