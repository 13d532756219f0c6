// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf,
// not served by any registry): registers FirebasePerformance with FirebaseApp. Named in the
// manifest as meta-data of com.google.firebase.components.ComponentDiscoveryService.
package com.google.firebase.perf;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class FirebasePerfRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.<Component<?>>singletonList(
                Component.builder(FirebasePerformance.class).factory(container -> new FirebasePerformance()).build());
    }
}
