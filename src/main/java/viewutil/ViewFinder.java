package viewutil;

import android.view.View;
import android.view.ViewGroup;

/** Looks up the views a screen binds by hand: a child of the inflated root, or null when absent. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The first view with the id among rootView's children and their descendants (not rootView itself). */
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

    public static View findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
