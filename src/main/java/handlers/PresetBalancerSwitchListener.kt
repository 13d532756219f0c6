package handlers

import android.widget.CompoundButton
import com.quanoro.audioenhancer.main.MainActivity

/** Balancer switch of the presets screen: on plug-in the headset receiver sets the music volume to 15. */
class PresetBalancerSwitchListener(val activity: MainActivity, val mode: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.setBooleanPref("presetbalancer", isChecked)
    }
}
