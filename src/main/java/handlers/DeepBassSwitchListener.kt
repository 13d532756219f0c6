package handlers

import android.widget.CompoundButton
import com.quanoro.audioenhancer.main.MainActivity

/** Deep bass switch: the bass boost runs while this and power are on. */
class DeepBassSwitchListener(val activity: MainActivity, val mode: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.setBooleanPref("deepbass_switch", isChecked)
        MainActivity.bassBoost?.enabled = isChecked && activity.powerSwitch!!.isChecked
    }
}
