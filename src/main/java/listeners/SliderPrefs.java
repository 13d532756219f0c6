/*
 * Saves one equalizer band level to preferences: BandLevelConverter.convert turns the level, the
 * band range and the offset into the stored int, and apply writes it asynchronously.
 */
package listeners;

import android.content.SharedPreferences;

import util.BandLevelConverter;

/** Stores a band level as its 0..100 slider position. */
public final class SliderPrefs {
    private SliderPrefs() {
    }

    public static void save(int maxBandLevel, int minBandLevel, int levelTimes100, int offset,
            SharedPreferences.Editor editor, String key) {
        editor.putInt(key, BandLevelConverter.convert(maxBandLevel, minBandLevel, levelTimes100, offset)).apply();
    }
}
