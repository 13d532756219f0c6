package metrics;

import android.app.Activity;

import androidx.window.layout.WindowMetricsCalculator;

/** Measures an activity's window through androidx.window's WindowMetricsCalculator. */
public final class ScreenMetricsProvider {
    public static final ScreenMetricsProvider instance = new ScreenMetricsProvider();

    private ScreenMetricsProvider() {
    }

    public ScreenMetrics computeMetrics(Activity activity) {
        return new ScreenMetrics(WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).getBounds());
    }
}
