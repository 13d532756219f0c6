package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import org.quanoro.android.musicfx.R;

/**
 * Holds the mode chooser at the top of the main and the gaming screen: the banner ad container,
 * the selected mode text and the three mode cards. Every field is final and set only in the
 * constructor.
 */
public final class HeaderBinding {
    public final View root;
    public final FrameLayout adContainer;
    public final MaterialTextView selectedModeText;
    public final MaterialCardView speakerCard;
    public final MaterialCardView headsetCard;
    /** The gaming card on the main screen, the music card on the gaming screen. */
    public final MaterialCardView gamingCard;

    public HeaderBinding(View root, FrameLayout adContainer, MaterialTextView selectedModeText,
            MaterialCardView speakerCard, MaterialCardView headsetCard, MaterialCardView gamingCard) {
        this.root = root;
        this.adContainer = adContainer;
        this.selectedModeText = selectedModeText;
        this.speakerCard = speakerCard;
        this.headsetCard = headsetCard;
        this.gamingCard = gamingCard;
    }

    /** Binds the chooser whose root view has the id R.id.header. */
    public static HeaderBinding bind(View root) {
        return new HeaderBinding(root, root.findViewById(R.id.ad_container), root.findViewById(R.id.selected_mode_text),
                root.findViewById(R.id.speaker_card), root.findViewById(R.id.headset_card),
                root.findViewById(R.id.gaming_card));
    }
}
