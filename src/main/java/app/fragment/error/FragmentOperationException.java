/*
 * FragmentStateException subtype that adds no members; as its own type it can be caught apart from
 * its sibling exceptions.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

public final class FragmentOperationException extends FragmentStateException {
    public FragmentOperationException(Fragment fragment, String message) {
        super(fragment, message);
    }
}
