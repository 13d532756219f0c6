// Stand-in for a Google Analytics for Firebase internal (play-services-measurement,
// not served by any registry): the measurement flags, fixed here as no server can change them.
package measurement;

public final class MeasurementFlags {
    /** Whether the runtime fetches triggers when told they are available: off, nothing is fetched. */
    public static final Flag TRIGGERS_FLAG = new Flag(false);

    private MeasurementFlags() {
    }

    public static final class Flag {
        final boolean enabled;

        Flag(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
