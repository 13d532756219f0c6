package handlers

import android.widget.CompoundButton
import com.quanoro.audioenhancer.main.MainActivity

/** Do-not-disturb switch of the user screen: on plug-in the headset receiver allows alarms only. */
class DndSwitchListener(val activity: MainActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.setBooleanPref("dnd", isChecked)
    }
}
