/*
 * Switches to the user filter, resets its bands to flat and saves them.
 */
package handlers

import android.view.View
import com.quanoro.audioenhancer.main.MainActivity

/** "Clear": the user filter with every band flat. */
class ClearClickListener(val activity: MainActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val userFilter = activity.presetNames!!.size - 1
        activity.currentPreset = userFilter
        activity.presetSpinner!!.setSelection(userFilter)
        // At most five sliders are reset, and fewer when the device reports fewer bands.
        for (band in 0 until minOf(activity.numberOfBands, 5)) {
            activity.bandSliders[band]!!.value = 50f
        }
        activity.saveEqualizerBands()
    }
}
