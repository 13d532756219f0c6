package handlers

import com.google.android.material.slider.Slider
import com.quanoro.audioenhancer.main.MainActivity

/** Surround slider: its value is saved when let go. */
class SurroundTouchListener(val activity: MainActivity) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {}

    override fun onStopTrackingTouch(slider: Slider) {
        MainActivity.saveSliderValues(activity)
    }
}
