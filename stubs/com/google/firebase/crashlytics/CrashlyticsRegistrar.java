// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics,
// not served by any registry): registers FirebaseCrashlytics with FirebaseApp. Named in the
// manifest as meta-data of com.google.firebase.components.ComponentDiscoveryService.
package com.google.firebase.crashlytics;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class CrashlyticsRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.<Component<?>>singletonList(
                Component.builder(FirebaseCrashlytics.class).factory(container -> new FirebaseCrashlytics()).build());
    }
}
