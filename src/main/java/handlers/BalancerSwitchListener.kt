package handlers

import android.widget.CompoundButton
import com.quanoro.audioenhancer.main.MainActivity

/** Balancer switch of the user screen: on plug-in the headset receiver sets the music volume to 15. */
class BalancerSwitchListener(val activity: MainActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.setBooleanPref("balancer", isChecked)
    }
}
