package app.fragment.error;

import androidx.fragment.app.Fragment;

import e7.j_2;

/**
 * Unchecked, so it needs no throws clause; every subclass carries its fragment.
 */
public abstract class FragmentBaseException extends RuntimeException {
    public final Fragment fragment;

    public FragmentBaseException(Fragment fragment, String str) {
        super(str);
        j_2.n("fragment", fragment);
        this.fragment = fragment;
    }
}
