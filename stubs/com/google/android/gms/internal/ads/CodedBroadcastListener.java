// Stand-in for a Google Mobile Ads internal (play-services-ads, not served by any registry): a part
// of the SDK that app.receiver.MultiReceiver kind 9 notifies of its broadcast with a code. Nothing
// in this build registers one.
package com.google.android.gms.internal.ads;

public interface CodedBroadcastListener {
    void onBroadcast(int code);
}
