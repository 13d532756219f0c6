package listeners

import app.effects.AudioEffects
import com.quanoro.audio2.activity.MainActivity
import prefs.PreferenceStore

/**
 * The preset choice of the audio2 main screen: a device preset is applied as it is; the last entry,
 * the user profile, sets the bands stored for the current mode. The band sliders then follow.
 */
object Audio2PresetSelector {
    @JvmStatic
    fun select(activity: MainActivity, position: Int) {
        if (!activity.equalizerReady) return
        activity.selectedPreset = position
        if (position < activity.presetNames.size - 1) {
            AudioEffects.equalizerEffect.usePreset(position.toShort())
        } else {
            val suffix = if (activity.binding.layoutMode.headsetMode.isChecked) "_h" else ""
            val range = activity.maxBandLevel - activity.minBandLevel
            for (i in 0 until activity.bandCount.coerceAtMost(5)) {
                val stored = PreferenceStore.getPreferences().getInt("slider$i$suffix", 50)
                AudioEffects.equalizerEffect.setBandLevel(i.toShort(), (stored * range / 100 + activity.minBandLevel).toShort())
            }
        }
        activity.syncBandSliders()
    }
}
