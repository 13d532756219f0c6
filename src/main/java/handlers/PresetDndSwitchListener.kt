package handlers

import android.widget.CompoundButton
import com.quanoro.audioenhancer.main.MainActivity

/** Do-not-disturb switch of the presets screen: on plug-in the headset receiver allows alarms only. */
class PresetDndSwitchListener(val activity: MainActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.setBooleanPref("presetdnd", isChecked)
    }
}
