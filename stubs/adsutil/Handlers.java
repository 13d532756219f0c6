// Stand-in for the Google Mobile Ads SDK's internal handler holder (not served): the Handler of the
// main thread, read by app.util.AppUtils.supply().
package adsutil;

import android.os.Handler;
import android.os.Looper;

public final class Handlers {
    public static final Handler main = new Handler(Looper.getMainLooper());
}
