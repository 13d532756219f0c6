// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform,
// not served by any registry): consent is obtained, so the consent form is never needed, and the
// privacy options form closes at once with no error (setFormsFail, for a test's own call only, makes
// it fail). Callbacks run on the main thread.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;
    private static boolean formsFail;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> listener.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        FormError error = formsFail ? new FormError(2, "The form could not be loaded (forms are set to fail).") : null;
        post(() -> listener.onConsentFormDismissed(error));
    }

    /** For tests only: while true, the privacy options form closes with a FormError. */
    public static void setFormsFail(boolean fail) {
        formsFail = fail;
    }

    static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }
}
