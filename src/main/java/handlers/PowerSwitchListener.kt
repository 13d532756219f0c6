/*
 * Saves the power state and lets each of the four effects run only when power and that effect's
 * own switch are both on.
 */
package handlers

import android.widget.CompoundButton
import com.quanoro.audioenhancer.main.MainActivity

/** Power switch: each effect runs while power and its own switch are both on. */
class PowerSwitchListener(val activity: MainActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.setBooleanPref("power", isChecked)
        MainActivity.equalizer?.enabled = isChecked && activity.equalizerSwitch!!.isChecked
        MainActivity.bassBoost?.enabled = isChecked && activity.deepbassSwitch!!.isChecked
        MainActivity.loudnessEnhancer?.enabled = isChecked && activity.loudnessSwitch!!.isChecked
        MainActivity.virtualizer?.enabled = isChecked && activity.surroundSwitch!!.isChecked
        // Preprocessors are configured only when power turns on, and turning power off leaves them
        // as they are here.
        if (isChecked) {
            activity.configurePreprocessors()
        }
    }
}
