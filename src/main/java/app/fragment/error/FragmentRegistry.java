/*
 * Provides one shared INSTANCE that holds a read-only empty key set and an insertion-ordered
 * LinkedHashMap cache, which the constructor creates empty.
 */
package app.fragment.error;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class FragmentRegistry {
    public static final FragmentRegistry INSTANCE = new FragmentRegistry();
    public final Set keys;
    public final LinkedHashMap cache;

    public FragmentRegistry() {
        Set emptySet = SetsKt.emptySet();
        keys = emptySet;
        cache = new LinkedHashMap();
    }
}
