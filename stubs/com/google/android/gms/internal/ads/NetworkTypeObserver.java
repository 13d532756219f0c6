// Stand-in for a Google Mobile Ads internal (play-services-ads, not served by any registry): the
// network-type observer that the SDK's connectivity receiver (app.receiver.MultiReceiver kind 10)
// reports to. It takes the last type reported: 0 unknown, 1 offline, 2 Wi-Fi, 3 2G, 4 3G, 5 4G, 6
// other cellular, 7 Ethernet, 8 other, 9 5G stand-alone, 10 5G on a 4G core (see
// DisplayInfoCallback).
package com.google.android.gms.internal.ads;

public class NetworkTypeObserver {
    public static void updateNetworkType(int networkType, NetworkTypeObserver observer) {
    }
}
