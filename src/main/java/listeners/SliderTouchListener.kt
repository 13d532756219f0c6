package listeners

import com.google.android.material.slider.Slider
import com.quanoro.audio2.activity.MainActivity

/**
 * The equalizer band sliders: moving a band makes the levels the user profile. When the finger
 * lifts, the five bands are stored under that mode's user-profile keys and the profile is selected.
 */
class SliderTouchListener(private val activity: MainActivity) : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) {
    }

    override fun onStopTrackingTouch(slider: Slider) {
        val suffix = if (activity.binding.layoutMode.headsetMode.isChecked) "_h" else ""
        for (i in 0 until activity.bandCount.coerceAtMost(5)) {
            activity.saveInt("slider$i$suffix", activity.equalizerSliders[i]!!.value.toInt())
        }
        activity.selectedPreset = activity.presetNames.size - 1
        activity.binding.layoutTwo.spinner.setSelection(activity.selectedPreset)
    }
}
