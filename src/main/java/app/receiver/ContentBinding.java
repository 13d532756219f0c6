package app.receiver;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Two-view binding of the plus (kind 13), speaker clean (14, also audio2's) and upgrade plus (15)
 * layouts. The second constructor argument is the secondary view, the third the primary one.
 */
public final class ContentBinding {
    public final CoordinatorLayout root;
    public final View secondaryView;
    public final View primaryView;

    public ContentBinding(CoordinatorLayout root, View secondaryView, View primaryView, int kind) {
        this.root = root;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
