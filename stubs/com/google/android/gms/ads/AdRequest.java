// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads,
// not served by any registry): an ad request; it carries nothing, as no request leaves the device.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
