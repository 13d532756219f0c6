// Stand-in for a Google Mobile Ads internal (play-services-ads, not served by any registry): a
// callback that is handed one value (a CallbackValue); app.util.AppUtils implements it.
package com.google.android.gms.internal.ads;

public interface ValueCallback {
    void onValue(Object value);
}
