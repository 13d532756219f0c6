package util;

import androidx.appcompat.app.AppCompatDelegate;

/** Small helpers of the MusicFX screens. */
public final class Support {
    private Support() {
    }

    /** "dark" turns the night mode on; anything else turns it off. */
    public static void applyNightMode(String mode) {
        AppCompatDelegate.setDefaultNightMode("dark".equals(mode)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
