package handlers

import android.content.SharedPreferences
import util.BandLevelConverter

/** Stores a band level as its 0..100 slider position. */
object BandPrefs {
    @JvmStatic
    fun store(maxBandLevel: Int, minBandLevel: Int, levelTimes100: Int, offset: Int, editor: SharedPreferences.Editor, key: String) {
        editor.putInt(key, BandLevelConverter.convert(maxBandLevel, minBandLevel, levelTimes100, offset)).apply()
    }
}
