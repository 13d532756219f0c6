package viewcompat;

import android.view.Window;

/** Whether the window's content fits inside the system bars, from API 30 (Window's own setting). */
public final class DecorFitsApi30 {
    private DecorFitsApi30() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
