/*
 * Base unchecked exception that keeps the fragment involved along with the message; the fragment
 * goes through KotlinChecks.checkNotNullParameter before it is stored.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

import checks.KotlinChecks;

public abstract class FragmentBaseException extends RuntimeException {
    public final Fragment fragment;

    public FragmentBaseException(Fragment fragment, String message) {
        super(message);
        KotlinChecks.checkNotNullParameter("fragment", fragment);
        this.fragment = fragment;
    }
}
