package metrics;

import android.graphics.Rect;

/** The bounds of an activity's window, in pixels. */
public final class ScreenMetrics {
    private final Rect bounds;

    public ScreenMetrics(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect bounds() {
        return bounds;
    }
}
