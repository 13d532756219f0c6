// Stand-in for the Google Mobile Ads SDK's internal value holder (not served): a new one, made from
// an int, is what app.util.AppUtils.get() hands out for every kind but 18.
package values;

public final class ValueHolder {
    public ValueHolder(int value) {
    }
}
