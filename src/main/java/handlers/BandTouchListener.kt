package handlers

import com.google.android.material.slider.Slider
import com.quanoro.audioenhancer.main.MainActivity

/** Touching a band switches to the user filter; letting go saves its bands. */
class BandTouchListener(val activity: MainActivity) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        val userFilter = activity.presetNames!!.size - 1
        activity.currentPreset = userFilter
        activity.presetSpinner!!.setSelection(userFilter)
    }

    override fun onStopTrackingTouch(slider: Slider) {
        activity.saveEqualizerBands()
    }
}
