// Stand-in for a Google Mobile Ads internal (play-services-ads, not served by any registry): a
// callback that is handed one value (an aj1); app.util.AppUtils implements it.
package com.google.android.gms.internal.ads;

public interface tj0 {
    void i_4(Object value);
}
