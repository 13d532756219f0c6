// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics,
// not served by any registry): keeps the collection flag that is set; no report is written or sent.
// FirebaseApp (served firebase-common) hands it out through CrashlyticsRegistrar.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private boolean collectionEnabled = true;

    FirebaseCrashlytics() {
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }
}
