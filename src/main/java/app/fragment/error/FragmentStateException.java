package app.fragment.error;

import androidx.fragment.app.Fragment;

import e7.j_2;

public abstract class FragmentStateException extends FragmentBaseException {
    public FragmentStateException(Fragment fragment, String str) {
        super(fragment, str);
        // Repeats the fragment check already made in FragmentBaseException.
        j_2.n("fragment", fragment);
    }
}
