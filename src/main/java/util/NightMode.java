package util;

import androidx.appcompat.app.AppCompatDelegate;

/** The night mode of the MusicFX screens. */
public final class NightMode {
    private NightMode() {
    }

    /** "dark" turns the night mode on; anything else turns it off. */
    public static void apply(String mode) {
        AppCompatDelegate.setDefaultNightMode("dark".equals(mode)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
