package databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The views of an audio2 screen whose layout holds three bound views: kind 4 is activity_about
 * (brand image, about text, version text), kind 5 activity_welcome (next, previous, pager).
 */
public final class ThreeViewBinding {
    public final CoordinatorLayout rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final int kind;

    public ThreeViewBinding(CoordinatorLayout rootView, View firstView, View secondView, View thirdView, int kind) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
