/*
 * Turns each audio2 slider change into an audio-effect or volume call. The mode given at
 * construction picks the target, so one instance serves one kind of slider, and any mode above 3
 * means volume.
 */
package listeners

import android.media.AudioManager
import app.effects.AudioEffects
import com.google.android.material.slider.Slider
import com.quanoro.audio2.activity.MainActivity

/**
 * The sliders of the audio2 main screen. Mode 0 is an equalizer band (0..100, 50 flat), 1 bass
 * boost strength, 2 treble gain, 3 virtualizer strength, 4 the music volume.
 */
class SliderChangeListener(private val activity: MainActivity, private val mode: Int) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (mode) {
            0 -> {
                if (!activity.equalizerReady) return
                val band = activity.equalizerSliders.indexOf(slider)
                // Maps the 0..100 position linearly onto the device band range; with min -1500 and
                // max 1500, position 50 gives 3000 * 50 / 100 - 1500 = 0, the flat level.
                val level = (activity.maxBandLevel - activity.minBandLevel) * value / 100 + activity.minBandLevel
                AudioEffects.equalizerEffect.setBandLevel(band.toShort(), level.toInt().toShort())
            }
            1 -> AudioEffects.bassEffect.setStrength(value.toInt().toShort())
            2 -> AudioEffects.trebleEffect.setTargetGain(value.toInt())
            3 -> AudioEffects.virtualizationEffect.setStrength(value.toInt().toShort())
            else -> if (fromUser) {
                // Only user moves set the stream volume, so setting the slider from code to the
                // current volume never writes it back.
                AudioEffects.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value.toInt(), 0)
            }
        }
    }
}
