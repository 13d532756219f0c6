package handlers

import com.google.android.material.slider.Slider
import com.quanoro.audioenhancer.main.MainActivity

/** Loudness slider: the loudness enhancer's target gain in millibels. */
class LoudnessChangeListener(val activity: MainActivity) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        MainActivity.loudnessEnhancer?.setTargetGain(value.toInt())
    }
}
