package handlers

import android.widget.CompoundButton
import com.quanoro.audioenhancer.main.MainActivity

/** Loudness switch: the loudness enhancer runs while this and power are on. */
class LoudnessSwitchListener(val activity: MainActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.setBooleanPref("loudness_switch", isChecked)
        MainActivity.loudnessEnhancer?.enabled = isChecked && activity.powerSwitch!!.isChecked
    }
}
