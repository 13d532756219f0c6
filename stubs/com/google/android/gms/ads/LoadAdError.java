// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads,
// not served by any registry): the error of a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
