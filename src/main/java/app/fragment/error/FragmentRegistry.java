package app.fragment.error;

import java.util.LinkedHashMap;
import java.util.Set;

import z9.l_2;

/**
 * Shared INSTANCE; the public constructor still allows further separate registries.
 */
public final class FragmentRegistry {
    public static final FragmentRegistry INSTANCE = new FragmentRegistry();
    public final Set keys;
    public final LinkedHashMap cache;

    public FragmentRegistry() {
        l_2 emptySet = l_2.t;
        keys = emptySet;
        // LinkedHashMap keeps entries in insertion order.
        cache = new LinkedHashMap();
    }
}
