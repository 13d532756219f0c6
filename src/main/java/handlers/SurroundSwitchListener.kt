package handlers

import android.widget.CompoundButton
import com.quanoro.audioenhancer.main.MainActivity

/** Surround switch: the virtualizer runs while this and power are on. */
class SurroundSwitchListener(val activity: MainActivity, val mode: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.setBooleanPref("surround_switch", isChecked)
        MainActivity.virtualizer?.enabled = isChecked && activity.powerSwitch!!.isChecked
    }
}
