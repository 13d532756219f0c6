// Stand-in for a Google Analytics for Firebase internal (play-services-measurement,
// not served by any registry): loads the measurement flags before one is read. This stand-in's
// flags are fixed (measurement.MeasurementFlags), so there is nothing to load.
package com.google.android.gms.internal.measurement;

public final class FlagsLoader {
    private FlagsLoader() {
    }

    public static void load() {
    }
}
