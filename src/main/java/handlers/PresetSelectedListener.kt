package handlers

import android.view.View
import android.widget.AdapterView
import androidx.preference.PreferenceManager
import com.quanoro.audioenhancer.main.MainActivity
import util.BandLevelConverter

/** Preset spinner: a device preset, or the last entry, the user filter, with its saved bands. */
class PresetSelectedListener(val activity: MainActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Setup has applied the saved position already, and a band touch switches to the user filter itself.
        if (!activity.equalizerReady || position == activity.currentPreset) return
        activity.currentPreset = position
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("spinnerpos", position).apply()
        activity.restoreEqualizerPreset()
        val equalizer = MainActivity.equalizer ?: return
        for (band in 0 until minOf(activity.numberOfBands, 5)) {
            activity.bandSliders[band]!!.value = BandLevelConverter.convert(activity.maxBandLevel,
                    activity.minBandLevel, equalizer.getBandLevel(band.toShort()) * 100, 50).toFloat()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
