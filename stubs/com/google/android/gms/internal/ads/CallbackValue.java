// Stand-in for a Google Mobile Ads internal (play-services-ads, not served by any registry): the
// value a ValueCallback is handed. app.util.AppUtils only casts to it, so it has no members.
package com.google.android.gms.internal.ads;

public class CallbackValue {
}
