package common

import android.content.SharedPreferences
import android.media.AudioManager
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AutomaticGainControl
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import android.media.audiofx.NoiseSuppressor
import android.media.audiofx.PresetReverb
import android.media.audiofx.Virtualizer
import app.effects.AudioEffects
import prefs.PreferenceStore

/**
 * The state of the audio2 main screen under the names it uses. The preferences are the program's
 * PreferenceStore and the effects the program's AudioEffects (one store each: these properties
 * read and write them); only the reverb is audio2's own.
 */
object AppState {
    var prefs: SharedPreferences
        get() = PreferenceStore.getPreferences()
        set(value) {
            PreferenceStore.preferences = value
        }
    var audioManager: AudioManager by AudioEffects::audioManager
    var equalizerEffect: Equalizer by AudioEffects::equalizerEffect
    var bassBoost: BassBoost by AudioEffects::bassEffect
    var loudnessEnhancer: LoudnessEnhancer by AudioEffects::trebleEffect
    var virtualizer: Virtualizer by AudioEffects::virtualizationEffect
    var automaticGainControl: AutomaticGainControl? by AudioEffects::automaticGainControl
    var acousticEchoCanceler: AcousticEchoCanceler? by AudioEffects::acousticEchoCanceler
    var noiseSuppressor: NoiseSuppressor? by AudioEffects::noiseSuppressor
    lateinit var presetReverb: PresetReverb
}
