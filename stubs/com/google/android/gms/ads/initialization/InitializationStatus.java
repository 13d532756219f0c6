// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads,
// not served by any registry): the result of initialisation. No caller reads it, and this stand-in
// has no mediation adapters to report, so it has no members.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
