package listeners

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.CompoundButton
import com.quanoro.audio2.activity.MainActivity

/**
 * The do-not-disturb switch of the audio2 main screen (kind 0), set up when a headset is plugged in.
 * Turned on, it lets only alarms through; without notification-policy access it opens that setting
 * and turns itself off again.
 */
class DndCheckedListener(
    private val activity: MainActivity,
    private val context: Context,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.isNotificationPolicyAccessGranted) {
            manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALARMS)
        } else {
            activity.startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
            activity.binding.layoutTwo.dnd.isChecked = false
        }
    }
}
