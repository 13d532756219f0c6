/*
 * Gives typed access to the gaming panel's views. bind looks up each child by id under the panel
 * root and passes them to the constructor, which stores each one unchanged. The headset area is a
 * container whose switches are also bound directly as fields.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

import org.quanoro.android.musicfx.R;

/**
 * The gaming screen's effects panel (SummaryBinding.footer): the mode cards, the effect switches
 * and sliders, and the panel's buttons. The headset area holds the switches that only headset mode
 * keeps (the "_h_gaming" keys). All fields are final.
 */
public final class FooterBinding {
    public final LinearLayout panel;
    /**
     * The three mode cards and the close button share one type, ExtendedFloatingActionButton, so
     * only argument order tells them apart.
     */
    public final ExtendedFloatingActionButton speakerModeCard;
    public final ExtendedFloatingActionButton headsetModeCard;
    public final ExtendedFloatingActionButton mainScreenCard;
    public final ExtendedFloatingActionButton closeButton;
    /**
     * Bass, treble and virtualization each come as a switch followed by its slider; the volume
     * slider's switch, volumeSwitch, comes after headsetArea.
     */
    public final MaterialSwitch bassSwitch;
    public final Slider bassSlider;
    public final MaterialSwitch trebleSwitch;
    public final Slider trebleSlider;
    public final MaterialSwitch virtualizationSwitch;
    public final Slider virtualizationSlider;
    public final Slider volumeSlider;
    public final LinearLayout headsetArea;
    public final MaterialSwitch volumeSwitch;
    public final MaterialSwitch dndSwitch;
    public final MaterialSwitch agcSwitch;
    public final MaterialSwitch aecSwitch;
    public final MaterialSwitch nsSwitch;
    public final ExtendedFloatingActionButton saveButton;
    public final ExtendedFloatingActionButton resetButton;

    /**
     * The constructor only assigns: it checks nothing and accepts nulls, so a view that was not
     * found shows up later as a NullPointerException where it is used.
     */
    public FooterBinding(LinearLayout panel, ExtendedFloatingActionButton speakerModeCard,
            ExtendedFloatingActionButton headsetModeCard, ExtendedFloatingActionButton mainScreenCard,
            ExtendedFloatingActionButton closeButton, MaterialSwitch bassSwitch, Slider bassSlider,
            MaterialSwitch trebleSwitch, Slider trebleSlider, MaterialSwitch virtualizationSwitch,
            Slider virtualizationSlider, Slider volumeSlider, LinearLayout headsetArea,
            MaterialSwitch volumeSwitch, MaterialSwitch dndSwitch, MaterialSwitch agcSwitch,
            MaterialSwitch aecSwitch, MaterialSwitch nsSwitch, ExtendedFloatingActionButton saveButton,
            ExtendedFloatingActionButton resetButton) {
        this.panel = panel;
        this.speakerModeCard = speakerModeCard;
        this.headsetModeCard = headsetModeCard;
        this.mainScreenCard = mainScreenCard;
        this.closeButton = closeButton;
        this.bassSwitch = bassSwitch;
        this.bassSlider = bassSlider;
        this.trebleSwitch = trebleSwitch;
        this.trebleSlider = trebleSlider;
        this.virtualizationSwitch = virtualizationSwitch;
        this.virtualizationSlider = virtualizationSlider;
        this.volumeSlider = volumeSlider;
        this.headsetArea = headsetArea;
        this.volumeSwitch = volumeSwitch;
        this.dndSwitch = dndSwitch;
        this.agcSwitch = agcSwitch;
        this.aecSwitch = aecSwitch;
        this.nsSwitch = nsSwitch;
        this.saveButton = saveButton;
        this.resetButton = resetButton;
    }

    /** Binds the panel whose root view (R.id.gaming_panel) is panel. */
    public static FooterBinding bind(View panel) {
        // The root is cast to LinearLayout, and each generic findViewById result is cast to its
        // parameter type, so a view of another type throws ClassCastException here; an id not
        // found under the panel gives null. The arguments must stay in constructor order. Swapping
        // two of the same type, such as speaker_profile_card and headset_profile_card or
        // save_button and reset_button, would still compile and bind the wrong view.
        return new FooterBinding((LinearLayout) panel, panel.findViewById(R.id.speaker_profile_card),
                panel.findViewById(R.id.headset_profile_card), panel.findViewById(R.id.main_profile_card),
                panel.findViewById(R.id.close_edit_button), panel.findViewById(R.id.bass_switch),
                panel.findViewById(R.id.bass_slider), panel.findViewById(R.id.treble_switch),
                panel.findViewById(R.id.treble_slider), panel.findViewById(R.id.virtualization_switch),
                panel.findViewById(R.id.virtualization_slider), panel.findViewById(R.id.volume_slider),
                panel.findViewById(R.id.headset_settings_area), panel.findViewById(R.id.volume_switch),
                panel.findViewById(R.id.dnd_switch), panel.findViewById(R.id.agc_switch),
                panel.findViewById(R.id.aec_switch), panel.findViewById(R.id.ns_switch),
                panel.findViewById(R.id.save_button), panel.findViewById(R.id.reset_button));
    }
}
