// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf,
// not served by any registry): keeps the collection flag that is set; nothing is measured or sent.
// FirebaseApp (served firebase-common) hands it out through FirebasePerfRegistrar.
package com.google.firebase.perf;

public class FirebasePerformance {
    private boolean collectionEnabled = true;

    FirebasePerformance() {
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public boolean isPerformanceCollectionEnabled() {
        return collectionEnabled;
    }
}
