package app.effects

import android.content.Context
import android.media.AudioManager
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AutomaticGainControl
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import android.media.audiofx.NoiseSuppressor
import android.media.audiofx.Virtualizer

/**
 * The global audio effects, on audio session 0 (the output mix), shared by the main and the gaming
 * screen. create() makes them once per process; the lateinit fields are read directly from Java.
 */
object AudioEffects {
    @JvmStatic lateinit var audioManager: AudioManager
    @JvmStatic lateinit var equalizerEffect: Equalizer
    @JvmStatic lateinit var bassEffect: BassBoost
    /** The treble / loudness control. */
    @JvmStatic lateinit var trebleEffect: LoudnessEnhancer
    @JvmStatic lateinit var virtualizationEffect: Virtualizer

    /** Automatic gain control, acoustic echo canceler and noise suppressor: null where unsupported. */
    @JvmField var automaticGainControl: AutomaticGainControl? = null
    @JvmField var acousticEchoCanceler: AcousticEchoCanceler? = null
    @JvmField var noiseSuppressor: NoiseSuppressor? = null

    @JvmStatic
    fun create(context: Context) {
        if (::equalizerEffect.isInitialized) return
        audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        equalizerEffect = Equalizer(0, 0)
        bassEffect = BassBoost(0, 0)
        trebleEffect = LoudnessEnhancer(0)
        virtualizationEffect = Virtualizer(0, 0)
        automaticGainControl = AutomaticGainControl.create(0)
        acousticEchoCanceler = AcousticEchoCanceler.create(0)
        noiseSuppressor = NoiseSuppressor.create(0)
    }
}
