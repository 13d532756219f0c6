// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform,
// not served by any registry): a consent form; callers only use its dismissal listener.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
