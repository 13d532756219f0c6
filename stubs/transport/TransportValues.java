// Stand-in for the Google Mobile Ads SDK's internal transport values (not served): the one shared
// instance that app.util.AppUtils.get() hands out for kind 18. Nothing reads a member of it.
package transport;

public final class TransportValues {
    public static final TransportValues shared = new TransportValues();
}
