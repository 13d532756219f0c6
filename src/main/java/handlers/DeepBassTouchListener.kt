package handlers

import com.google.android.material.slider.Slider
import com.quanoro.audioenhancer.main.MainActivity

/** Deep bass slider (and the loudness and surround sliders): its value is saved when let go. */
class DeepBassTouchListener(val activity: MainActivity) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {}

    override fun onStopTrackingTouch(slider: Slider) {
        MainActivity.saveSliderValues(activity)
    }
}
