package app.fragment.error;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import checks.KotlinChecks;

public final class FragmentContainerException extends FragmentBaseException {
    public ViewGroup container;

    /**
     * This constructor leaves container null.
     */
    public FragmentContainerException(Fragment fragment, String message) {
        super(fragment, message);
    }

    // variant 1: the container is not a FragmentContainerView; any other value: added through a <fragment> tag.
    public FragmentContainerException(Fragment fragment, ViewGroup container, int variant) {
        super(fragment, variant != 1 ? "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container : "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView");
        // Only variant 1 passes container through checkNotNullParameter; other variants store it unchecked.
        if (variant == 1) {
            KotlinChecks.checkNotNullParameter("container", container);
        }
        // Kept so handlers can inspect the container that was refused.
        this.container = container;
    }
}
