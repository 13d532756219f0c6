/*
 * Decides where the app goes at launch. A set-up, non-plus user gets a reward timer and a consent
 * request, and an app-open ad loads once consent allows ads. Every other launch goes to
 * routeToNextScreen. That method sends the user to setup, to the main screen for plus users, or,
 * for the rest, to a random pick between the main and upgrade screens, gated on a connection
 * check. The open_dialog preference marks a blocker dialog in progress, and the Exit button and
 * onDestroy both clear it.
 */
package com.quanoro.application

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceManager
import app.ads.ConsentManager
import app.base.AdsInitializationListener
import app.base.RewardAdTimer
import app.base.ShakeBaseActivity
import prefs.PreferenceStore
import app.util.InternetCheckTask
import com.quanoro.application.ads.AppOpenAdManager
import com.quanoro.application.activity.MainActivity
import com.quanoro.application.activity.SetupActivity
import com.quanoro.application.activity.UpgradePlusActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import org.quanoro.android.musicfx.R

class LauncherActivity : ShakeBaseActivity() {
    @JvmField
    var launchTime: Long = 0
    /**
     * Holds this, and serves as the Context for the intents below.
     */
    @JvmField
    val self: LauncherActivity = this
    @JvmField
    var consentManager: ConsentManager? = null
    /**
     * Guards showAppOpenAd so the ad SDK is initialised and an ad loaded at most once per
     * activity. This holds whichever of the two consent paths gets there first.
     */
    @JvmField
    val adRequested: AtomicBoolean = AtomicBoolean(false)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preference: SharedPreferences = PreferenceStore.getPreferences()
        val setup = preference.getBoolean("setup_20230310", false)
        if (setup) {
            // This ad test is not the inverse of the plus test in routeToNextScreen. For example,
            // with PLUS_VERSION true and NON_PLUS_VERSION true, ads are skipped here, and that
            // launch then takes the random branch there.
            if (!PreferenceStore.getBoolean("PLUS_VERSION", false) && PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                val adTimer = RewardAdTimer(this)
                adTimer.start()
                consentManager = ConsentManager.getInstance(applicationContext)
                // The callback covers consent that arrives later, and the check after it covers
                // consent already stored. Both can fire, and adRequested lets only the first
                // through.
                consentManager!!.requestConsentUpdate(this) {
                    if (consentManager!!.consentInformation
                            .canRequestAds()
                    ) {
                        showAppOpenAd()
                    }
                }
                if (consentManager!!.consentInformation.canRequestAds()) {
                    showAppOpenAd()
                }
            } else {
                routeToNextScreen()
            }
        } else {
            routeToNextScreen()
        }
    }

    fun showAppOpenAd() {
        if (adRequested.getAndSet(true)) {
            return
        }
        // The cast requires the application to be an AppOpenAdManager. When appOpenAdLoader is
        // null, no ad loads.
        MobileAds.initialize(this, AdsInitializationListener())
        (application as AppOpenAdManager).appOpenAdLoader?.loadAd(this)
    }

    fun routeToNextScreen() {
        // PreferenceStore.preferences is set to the default shared preferences first, and the
        // setup flag is then read through getPreferences.
        PreferenceStore.preferences = PreferenceManager.getDefaultSharedPreferences(self)
        val preference: SharedPreferences = PreferenceStore.getPreferences()
        val setup = preference.getBoolean("setup_20230310", false)
        if (!setup) {
            val intent = Intent(self, SetupActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            // Plus means PLUS_VERSION true and NON_PLUS_VERSION false. Only that pair goes
            // straight to the main screen.
            if (PreferenceStore.getBoolean("PLUS_VERSION", false) && !PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                val intent = Intent(self, MainActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                val url = "https://apps.admob.com"
                // The task is built for both branches, but it only checks when open_dialog is not
                // set.
                val task = InternetCheckTask(url)
                // nextInt(2) gives 0 or 1 with equal chance. With a connection, 0 opens the main
                // screen and 1 opens the upgrade screen. Without one, both show the same blocker
                // dialog.
                when (Random().nextInt(2)) {
                    0 -> {
                        // Once open_dialog has been stored, both branches skip everything, and
                        // this screen starts nothing. The screen that stored it clears it as it ends.
                        if (!PreferenceStore.isEnabled("open_dialog")) {
                            // check() hands the answer back on this thread once the task has it, so a
                            // slow network doesn't hold the screen.
                            task.check { connection ->
                                if (isDestroyed) return@check
                                if (connection) {
                                    val intent: Intent = Intent(self, MainActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                } else {
                                    // Stored before the dialog shows, so later launches skip the check
                                    // and the dialog until its Exit, or the app's next start, clears it.
                                    // This screen's end (onDestroy) clears it too.
                                    PreferenceStore.setOpenDialog(true)
                                    val dialog = MaterialAlertDialogBuilder(this)
                                    dialog.setTitle(getString(R.string.app_blocker_dialog_title))
                                    dialog.setMessage(getString(R.string.app_blocker_dialog_msg))
                                    // The dialog is not cancellable, so its Exit button is the
                                    // only way to close it from the dialog itself.
                                    dialog.setCancelable(false)
                                    dialog.setNegativeButton(R.string.app_blocker_dialog_exit, { _, _ -> PreferenceStore.setOpenDialog(false); finish() })
                                    dialog.show()
                                }
                            }
                        }
                    }
                    1 -> {
                        if (!PreferenceStore.isEnabled("open_dialog")) {
                            // Follows the same flow as branch 0, except that a connection opens
                            // UpgradePlusActivity.
                            task.check { connection ->
                                if (isDestroyed) return@check
                                if (connection) {
                                    val intent = Intent(self, UpgradePlusActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                } else {
                                    PreferenceStore.setOpenDialog(true)
                                    val dialog = MaterialAlertDialogBuilder(this)
                                    dialog.setTitle(getString(R.string.app_blocker_dialog_title))
                                    dialog.setMessage(getString(R.string.app_blocker_dialog_msg))
                                    dialog.setCancelable(false)
                                    dialog.setNegativeButton(R.string.app_blocker_dialog_exit, { _, _ -> PreferenceStore.setOpenDialog(false); finish() })
                                    dialog.show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // A blocker dialog ends with this screen, so a later launch checks again.
        PreferenceStore.setOpenDialog(false)
        super.onDestroy()
    }
}
