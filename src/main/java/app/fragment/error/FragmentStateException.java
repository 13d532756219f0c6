/*
 * Abstract base for the operation and transaction exceptions; it passes the fragment through
 * checkNotNullParameter again after FragmentBaseException has stored it.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

import checks.KotlinChecks;

public abstract class FragmentStateException extends FragmentBaseException {
    public FragmentStateException(Fragment fragment, String message) {
        super(fragment, message);
        KotlinChecks.checkNotNullParameter("fragment", fragment);
    }
}
