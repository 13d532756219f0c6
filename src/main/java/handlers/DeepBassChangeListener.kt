/*
 * Passes every slider change, whether from the user or from code, to the bass boost strength,
 * dropping any fraction.
 */
package handlers

import com.google.android.material.slider.Slider
import com.quanoro.audioenhancer.main.MainActivity

/** Deep bass slider: the bass boost strength (0..1000). */
class DeepBassChangeListener(val activity: MainActivity) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        MainActivity.bassBoost?.setStrength(value.toInt().toShort())
    }
}
