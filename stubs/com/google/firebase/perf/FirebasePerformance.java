// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf,
// not served by any registry): nothing is measured or sent.
// FirebaseApp (served firebase-common) hands it out through FirebasePerfRegistrar.
package com.google.firebase.perf;

public class FirebasePerformance {
    FirebasePerformance() {
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
    }
}
