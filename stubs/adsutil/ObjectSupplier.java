// Stand-in for the Google Mobile Ads SDK's internal dependency-injection supplier (not served): it
// hands out one object; app.util.AppUtils implements it (the main-thread Handler).
package adsutil;

public interface ObjectSupplier {
    Object supply();
}
