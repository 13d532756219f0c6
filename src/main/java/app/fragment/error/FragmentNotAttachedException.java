/*
 * Unchecked exception that carries the fragment and message, with no state beyond
 * FragmentBaseException.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

public final class FragmentNotAttachedException extends FragmentBaseException {
    public FragmentNotAttachedException(Fragment fragment, String message) {
        super(fragment, message);
    }
}
