// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads,
// not served by any registry): how this stand-in answers. Loads succeed with a blank ad, and shows
// report shown, then the reward if any, then dismissed; every callback runs on the main thread,
// posted as the SDK's own callbacks are. setLoadsFail is for a test's own call only.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdDelivery {
    private static boolean loadsFail;

    private AdDelivery() {
    }

    /** For tests only: while true, every ad load fails with a LoadAdError (no fill). */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    static boolean loadsFail() {
        return loadsFail;
    }

    static LoadAdError noFill() {
        return new LoadAdError();
    }

    /** Hands the blank ad to the callback, or the no-fill error while loads are set to fail. */
    public static <T> void load(AdLoadCallback<T> callback, T ad) {
        boolean fail = loadsFail;
        post(() -> {
            if (fail) {
                callback.onAdFailedToLoad(noFill());
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /** Shows a full-screen ad: shown, then the reward (may be null), then dismissed. */
    public static void show(FullScreenContentCallback callback, Runnable reward) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
