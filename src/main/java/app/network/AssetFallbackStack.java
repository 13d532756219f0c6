/*
 * Builds a started request queue whose network layer sends some requests through a Google Play
 * services asset stack and all others through the inherited stack. createCachedQueue wires an HTTP
 * stack, this class and a disk cache under the app cache directory into the queue, and k then
 * routes each request.
 */
package app.network;

import android.content.Context;

import ads.binder.AdClientRegistry;
import ads.binder.AdFlagRegistry;

import com.google.android.gms.internal.ads.b6_2;
import com.google.android.gms.internal.ads.bs;
import com.google.android.gms.internal.ads.m6_2;
import com.google.android.gms.internal.ads.me;
import com.google.android.gms.internal.ads.qe;
import com.google.android.gms.internal.ads.vv;
import com.google.android.gms.internal.ads.wy;
import com.google.android.gms.internal.ads.z5_2;

import http.AdHttpStack;
import playservices.GmsCoreAssetStack;
import playservices.PlayServicesAvailability;
import queue.AdRequestQueue;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

public final class AssetFallbackStack extends vv {
    public final Context context;

    public AssetFallbackStack(Context context, AdHttpStack httpStack) {
        super(httpStack);
        this.context = context;
    }

    public static AdRequestQueue createCachedQueue(Context context) {
        AdHttpStack httpStack = new AdHttpStack();
        AssetFallbackStack assetFallbackStack = new AssetFallbackStack(context, httpStack);
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, "admob_volley");
        m6_2 cache = new m6_2();
        // Access order set to true makes iteration run from the least to the most recently
        // accessed entry, not in insertion order.
        cache.c = new LinkedHashMap(16, 0.75f, true);
        cache.a = 0L;
        cache.d = new wy(2, file, 0);
        cache.b = 20971520;
        AdRequestQueue requestQueue = new AdRequestQueue(cache, assetFallbackStack);
        // The queue is started here, so callers receive one that is already running.
        requestQueue.start();
        return requestQueue;
    }

    // Requests whose URL matches the configured pattern are served through Google Play services
    // when it is available; everything else goes through the regular network stack.
    @Override
    public final z5_2 k(b6_2 request) {
        me flag;
        // The Play services path is tried only when u is 0 and v fully matches the regex held in
        // flag M3.
        if (request.u == 0) {
            flag = qe.M3;
            if (Pattern.matches((String) AdFlagRegistry.instance.flags.read(flag), request.v)) {
                bs clientUtil = AdClientRegistry.instance.util;
                // A result of 0 from the availability check is the only case that proceeds; any
                // other value skips straight to the inherited stack.
                if (PlayServicesAvailability.INSTANCE.checkAvailability(this.context, 13400000) == 0) {
                    z5_2 response = new GmsCoreAssetStack(this.context, 2).k(request);
                    // A null response is not returned; it is logged and the request falls through
                    // to the inherited stack.
                    if (response != null) {
                        AdLog.log("Got gmscore asset response: ".concat(String.valueOf(request.v)));
                        return response;
                    }
                    AdLog.log("Failed to get gmscore asset response: ".concat(String.valueOf(request.v)));
                }
            }
        }
        // Every request not answered above ends here, including those that failed the flag pattern
        // or the availability check.
        return super.k(request);
    }
}
