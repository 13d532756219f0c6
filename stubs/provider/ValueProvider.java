// Stand-in for the Google Mobile Ads SDK's internal dependency-injection provider (not served): it
// hands out one value on each get(); app.util.AppUtils implements it.
package provider;

public interface ValueProvider {
    Object get();
}
