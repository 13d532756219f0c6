package viewcompat;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** Whether the window's content fits inside the system bars, before API 30 (AndroidX's layout flags). */
public final class DecorFitsLegacy {
    private DecorFitsLegacy() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
