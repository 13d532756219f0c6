// Stand-in for the Google Mobile Ads SDK's internal copy of Volley's log (not served): debug lines
// go to logcat under the tag "Volley".
package net;

import android.util.Log;

public final class NetLog {
    public static void debug(String message) {
        Log.d("Volley", message);
    }
}
