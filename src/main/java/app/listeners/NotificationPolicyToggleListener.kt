/*
 * Handles a switch's check changes in one of three ways, chosen by mode. Modes 0 and 1 drive Do
 * Not Disturb from the main and gaming screens, and any other value loops a sound on the speaker
 * clean screen. activity and target are cast per mode: 0 needs a MainActivity and a Context, 1 a
 * MainGamingActivity and a Context, and others a SpeakerCleanActivity and a Uri. A mismatch throws
 * ClassCastException. autoOffHandler carries the pending stop from a switch-on to the next
 * switch-off, so the same listener instance must receive both.
 */
package app.listeners

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.widget.CompoundButton
import app.base.ShakeBaseActivity
import prefs.PreferenceStore
import com.quanoro.application.activity.MainActivity
import com.quanoro.application.activity.MainGamingActivity
import com.quanoro.application.activity.SpeakerCleanActivity
import java.io.IOException

class NotificationPolicyToggleListener(
    @JvmField val activity: ShakeBaseActivity,
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val mainActivity = activity as MainActivity
                val mainContext = target as Context
                // The interstitial shows unless PLUS_VERSION is enabled and NON_PLUS_VERSION reads
                // false. NON_PLUS_VERSION defaults to true, so with neither key stored, the ad
                // shows.
                if (!PreferenceStore.isEnabled("PLUS_VERSION") || PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                    mainActivity.showInterstitialAd()
                }
                // This reads the switch, not isChecked. Turning it off lets every interruption
                // through again, where access was granted.
                if (mainActivity.binding.settings.dndSwitch.isChecked) {
                    val manager = mainContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Changing the interruption filter needs notification policy access, so
                    // without it the user is sent to the access settings screen instead.
                    if (!manager.isNotificationPolicyAccessGranted) {
                        val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                        mainActivity.startActivity(intent)

                        // Do Not Disturb access is not granted yet, so undo the toggle
                        mainActivity.binding.settings.dndSwitch.isChecked = false
                    } else {
                        // INTERRUPTION_FILTER_ALARMS lets only alarms interrupt.
                        manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALARMS)
                    }
                } else {
                    allowInterruptions(mainContext)
                }
            }
            1 -> {
                val gamingActivity = activity as MainGamingActivity
                val gamingContext = target as Context
                // Follows the same steps as mode 0, but on the gaming footer switch and with no
                // interstitial.
                if (gamingActivity.binding.footer.dndSwitch.isChecked) {
                    val manager = gamingContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    if (!manager.isNotificationPolicyAccessGranted) {
                        val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                        gamingActivity.startActivity(intent)

                        // Do Not Disturb access is not granted yet, so undo the toggle
                        gamingActivity.binding.footer.dndSwitch.isChecked = false
                    } else {
                        manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALARMS)
                    }
                } else {
                    allowInterruptions(gamingContext)
                }
            }
            else -> {
                val speakerCleanActivity = activity as SpeakerCleanActivity
                // For a switch-on, target must be a non-null Uri, since uri!! below throws
                // NullPointerException otherwise.
                val uri = target as Uri?
                if (isChecked) {
                    // reset returns the player to its idle state, so setDataSource can be called
                    // again after an earlier run.
                    speakerCleanActivity.mediaPlayer!!.reset()
                    try {
                        speakerCleanActivity.mediaPlayer!!.setDataSource(speakerCleanActivity.activity.applicationContext, uri!!)
                        // prepare is synchronous and blocks this thread until the source is ready.
                        speakerCleanActivity.mediaPlayer!!.prepare()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // An unprepared player can't start.
                        return
                    }
                    speakerCleanActivity.mediaPlayer!!.start()
                    speakerCleanActivity.mediaPlayer!!.isLooping = true
                    // Handler() binds to this thread's Looper, so autoOff later runs on the thread
                    // that delivered the check change.
                    val handler = Handler()
                    // Each switch-on replaces the stored handler, so a switch-off cancels only the
                    // latest run's autoOff.
                    autoOffHandler = handler
                    // 1000 * 29.5 = 29500 ms, so autoOff runs 29.5 s after this check. Turning the
                    // switch off sooner cancels it.
                    handler.postDelayed({ speakerCleanActivity.autoOff() }, (1000 * 29.5).toLong())
                } else {
                    // Passing null removes every pending post on that handler, autoOff included.
                    autoOffHandler?.removeCallbacksAndMessages(null)
                    // The player is left stopped. The next switch-on's reset makes it usable
                    // again.
                    speakerCleanActivity.mediaPlayer!!.stop()
                }
            }
        }
    }

    /** The run's pending autoOff (speaker clean), which the switch's off cancels. */
    private var autoOffHandler: Handler? = null

    /** The switch is off: the interruption filter goes back to all, where access was granted. */
    private fun allowInterruptions(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Without access, the filter stays as it was and no settings screen opens.
        if (manager.isNotificationPolicyAccessGranted) {
            manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
        }
    }
}
