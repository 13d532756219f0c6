/*
 * Turns a band slider's 0..100 position into a level for that equalizer band, once the equalizer
 * is ready.
 */
package handlers

import com.google.android.material.slider.Slider
import com.quanoro.audioenhancer.main.MainActivity

/** Band slider (0..100, 50 flat): the band's level, min + (max - min) * value / 100 millibels. */
class BandChangeListener(val activity: MainActivity) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (!activity.equalizerReady) return
        val band = activity.bandSliders.indexOf(slider)
        val range = activity.maxBandLevel - activity.minBandLevel
        // Example: with min -1500 and max 1500, value 75 gives -1500 + 3000 * 75 / 100 = 750
        // millibels, and value 50 gives 0.
        MainActivity.equalizer?.setBandLevel(band.toShort(), (activity.minBandLevel + range * value.toInt() / 100).toShort())
    }
}
