// Stand-in for an internal of AndroidX Core (androidx.core:core is served, but not under this name):
// ContextCompat's private lock object under the name the first commit's build gave it.
// AppBarOffsetListener reads it only to load that class before asking it for a colour; the
// served library has no public counterpart.
package a0;

public final class h_2 {
    public static final Object a = new Object();

    private h_2() {
    }
}
