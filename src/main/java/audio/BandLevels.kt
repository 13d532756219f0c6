package audio

import android.media.audiofx.Equalizer

/** A band's level in millibels times the factor; 0 without an equalizer. */
object BandLevels {
    @JvmStatic
    fun scale(equalizer: Equalizer?, band: Short, factor: Int): Int = (equalizer?.getBandLevel(band) ?: 0) * factor
}
