package metrics;

/** The entry to the window metrics (androidx.window's WindowMetricsCalculator); see ScreenMetricsProvider. */
public final class ScreenMetricsCalculator {
    public static final ScreenMetricsCalculator companion = new ScreenMetricsCalculator();

    private ScreenMetricsCalculator() {
    }
}
