package androidx.fragment.app;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Not Fragment code: the view binding of the audio2 speaker-clean layout (root, coordinator and the
 * speaker_clean_btn switch), under the name and package audio2's SpeakerCleanActivity uses.
 */
public final class i0_2 {
    public final CoordinatorLayout a;
    public final CoordinatorLayout b;
    public final SwitchMaterial c;

    public i0_2(CoordinatorLayout rootView, CoordinatorLayout coordinatorLayout, SwitchMaterial speakerCleanBtn) {
        this.a = rootView;
        this.b = coordinatorLayout;
        this.c = speakerCleanBtn;
    }
}
