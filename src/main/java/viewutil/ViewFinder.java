package viewutil;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up a view of a layout inflated without a parent, as a generated view binding does: the
 * children of the root are searched, the root itself is not.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The first child view (at any depth) with the id, or null. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
