/*
 * Passes each slider change, whether from the user or from code, to the virtualizer strength,
 * dropping any fraction.
 */
package handlers

import com.google.android.material.slider.Slider
import com.quanoro.audioenhancer.main.MainActivity

/** Surround slider: the virtualizer strength (0..1000). */
class SurroundChangeListener(val activity: MainActivity) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        MainActivity.virtualizer?.setStrength(value.toInt().toShort())
    }
}
