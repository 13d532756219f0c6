package handlers

import android.content.SharedPreferences
import listeners.SliderPrefs

/** Stores a band level as its 0..100 slider position, as MusicFX's SliderPrefs does. */
object BandPrefs {
    @JvmStatic
    fun store(maxBandLevel: Int, minBandLevel: Int, levelTimes100: Int, offset: Int, editor: SharedPreferences.Editor, key: String) {
        SliderPrefs.save(maxBandLevel, minBandLevel, levelTimes100, offset, editor, key)
    }
}
