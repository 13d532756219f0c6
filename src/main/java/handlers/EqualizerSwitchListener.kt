package handlers

import android.widget.CompoundButton
import com.quanoro.audioenhancer.main.MainActivity

/** Equalizer switch: the preset spinner and band sliders follow it; the effect also needs power. */
class EqualizerSwitchListener(val activity: MainActivity, val mode: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        activity.setBooleanPref("equalizer_switch", isChecked)
        if (isChecked) activity.enableEqualizerControls() else activity.disableEqualizerControls()
        MainActivity.equalizer?.enabled = isChecked && activity.powerSwitch!!.isChecked
    }
}
