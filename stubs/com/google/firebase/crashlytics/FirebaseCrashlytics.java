// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics,
// not served by any registry): nothing is collected, so no report is written or sent.
// FirebaseApp (served firebase-common) hands it out through CrashlyticsRegistrar.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    FirebaseCrashlytics() {
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
