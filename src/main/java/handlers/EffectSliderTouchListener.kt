package handlers

import com.google.android.material.slider.Slider
import com.quanoro.audioenhancer.main.MainActivity

/** Deep bass, loudness and surround sliders: their values are saved when one is let go. */
class EffectSliderTouchListener(val activity: MainActivity) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {}

    override fun onStopTrackingTouch(slider: Slider) {
        MainActivity.saveSliderValues(activity)
    }
}
