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
import app.preferences.PreferenceStore
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import k1.t_2
import org.quanoro.android.musicfx.R

/**
 * Settings entry screen. The plus card is shown only to non-plus users.
 */
class SettingsActivity : ShakeBaseActivity() {
    @JvmField
    var plusCard: MaterialCardView? = null

    class SettingsFragment : t_2() {
        override fun V(rootKey: String?) {
            W(rootKey, R.xml.activity_preferences_main)
        }

        override fun y(savedInstanceState: Bundle?) {
            super.y(savedInstanceState)
            val general = U("general_settings")
            val app = U("app_settings")
            val energy = U("energy_settings")
            val data = U("send_data")
            val restore = U("restore_settings")
            val about = U("about_app")
            val license = U("licence_app")
            val privacy = U("privacy_policy")
            val termsOfUse = U("terms_of_use")

            // app_settings gets true on every device type.
            app?.w(true)

            // Each key gets its own SettingsPreferenceListener mode, 0 to 6, which must stay in
            // step with the listener. send_data is set through x, unlike the others, which use y.
            general?.y = SettingsPreferenceListener(this, 0)
            app?.y = SettingsPreferenceListener(this, 1)
            energy?.y = SettingsPreferenceListener(this, 2)
            data?.x = SettingsPreferenceListener(this, 3)
            restore?.y = SettingsPreferenceListener(this, 4)
            about?.y = SettingsPreferenceListener(this, 5)
            license?.y = SettingsPreferenceListener(this, 6)

            val uiModeManager = M().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // Privacy policy and terms of use get false on a television and true elsewhere.
            // Neither gets a listener here.
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                privacy?.w(false)
                termsOfUse?.w(false)
            } else {
                privacy?.w(true)
                termsOfUse?.w(true)
            }
        }

        companion object {
            const val DEFAULT_FLAG: Int = 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.preference_screen)
        val appbar: AppBarLayout = findViewById(R.id.appbar)
        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        p(toolbar)
        setTitle(R.string.action_settings)
        appbar.a(AppBarOffsetListener(this, appbar, toolbar, 7))
        // Card
        plusCard = findViewById(R.id.plus_card_btn)

        // Same plus test as LauncherActivity and the general settings: both PLUS_VERSION true and
        // NON_PLUS_VERSION false are needed to hide the card.
        if (PreferenceStore.getBoolean("PLUS_VERSION", false) && !PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
            plusCard?.setVisibility(View.GONE)
        } else {
            plusCard?.setVisibility(View.VISIBLE)
        }
        // The click listener is attached even when the card is GONE. A null plusCard skips all
        // three calls.
        plusCard?.setOnClickListener(ViewActionListener(1, this))

        val fragmentManager = L.t()
        val fragmentTransaction = androidx.fragment.app.a_2(fragmentManager)
        fragmentTransaction.g(R.id.fragment_settings, SettingsFragment())
        fragmentTransaction.d(false)
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
