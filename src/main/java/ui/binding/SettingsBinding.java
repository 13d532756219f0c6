/*
 * Holds the thirty-three controls of the effects panel in final fields: eight switches, nine
 * sliders, five band labels, seven extended action buttons, three LinearLayouts and one spinner.
 * bind takes the panel's root view, finds each control by id within that root, and hands them to
 * the constructor. The constructor stores each argument in the field with the same name. Nothing
 * here reads from or changes the views.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import org.quanoro.android.musicfx.R;

public final class SettingsBinding {
    /**
     * bandLabel0 to bandLabel4 and bandSlider0 to bandSlider4 are ten separate fields, found under
     * the ids band_label0 to band_label4 and band_slider0 to band_slider4. Code that indexes them
     * by number has to map each index to its field by hand.
     */
    public final MaterialTextView bandLabel0;
    public final MaterialSwitch aecSwitch;
    public final MaterialSwitch agcSwitch;
    public final MaterialSwitch bassSwitch;
    public final Slider bassSlider;
    /**
     * presetSpinner is the only AppCompatSpinner, so any other view wired into its position throws
     * ClassCastException in bind instead of binding silently.
     */
    public final AppCompatSpinner presetSpinner;
    public final MaterialTextView bandLabel1;
    public final ExtendedFloatingActionButton saveButton;
    public final MaterialSwitch dndSwitch;
    public final ExtendedFloatingActionButton equalizerButton;
    public final ExtendedFloatingActionButton closeEditButton;
    /**
     * headsetProfileCard, gamingProfileCard and speakerProfileCard hold
     * ExtendedFloatingActionButton views, so MaterialCardView methods are not available on them.
     */
    public final ExtendedFloatingActionButton headsetProfileCard;
    public final MaterialTextView bandLabel2;
    public final MaterialTextView bandLabel3;
    public final MaterialTextView bandLabel4;
    public final Slider bandSlider0;
    /**
     * root is the LinearLayout that bind received. equalizerArea and headsetSettingsArea are
     * LinearLayouts found within it.
     */
    public final LinearLayout root;
    public final Slider bandSlider1;
    public final Slider trebleSlider;
    public final Slider virtualizationSlider;
    public final Slider bandSlider2;
    public final Slider bandSlider3;
    public final Slider bandSlider4;
    public final ExtendedFloatingActionButton gamingProfileCard;
    public final LinearLayout equalizerArea;
    public final Slider volumeSlider;
    public final MaterialSwitch trebleSwitch;
    public final MaterialSwitch nsSwitch;
    public final MaterialSwitch virtualizationSwitch;
    public final MaterialSwitch volumeSwitch;
    public final ExtendedFloatingActionButton resetButton;
    public final ExtendedFloatingActionButton speakerProfileCard;
    public final LinearLayout headsetSettingsArea;

    /**
     * All thirty-three arguments are positional, and their order differs from the field
     * declarations. Because so many share a type, exchanging two sliders, two switches or two
     * buttons compiles without error and wires the wrong control. root comes first;
     * equalizerArea and headsetSettingsArea sit further down the list.
     */
    public SettingsBinding(LinearLayout root, MaterialSwitch aecSwitch, MaterialSwitch agcSwitch,
            MaterialSwitch bassSwitch, Slider bassSlider, MaterialTextView bandLabel0, MaterialTextView bandLabel1,
            MaterialTextView bandLabel2, MaterialTextView bandLabel3, MaterialTextView bandLabel4,
            ExtendedFloatingActionButton saveButton, MaterialSwitch dndSwitch, LinearLayout equalizerArea,
            ExtendedFloatingActionButton equalizerButton, ExtendedFloatingActionButton closeEditButton,
            ExtendedFloatingActionButton headsetProfileCard, LinearLayout headsetSettingsArea, Slider bandSlider0,
            Slider bandSlider1, Slider trebleSlider, Slider virtualizationSlider, Slider bandSlider2, MaterialSwitch trebleSwitch,
            ExtendedFloatingActionButton gamingProfileCard, ExtendedFloatingActionButton resetButton,
            ExtendedFloatingActionButton speakerProfileCard, AppCompatSpinner presetSpinner, MaterialSwitch nsSwitch,
            Slider bandSlider3, MaterialSwitch virtualizationSwitch, Slider bandSlider4, MaterialSwitch volumeSwitch,
            Slider volumeSlider) {
        // Each assignment stores one argument in the field with the same name. No argument is
        // checked for null.
        this.root = root;
        this.aecSwitch = aecSwitch;
        this.agcSwitch = agcSwitch;
        this.bassSwitch = bassSwitch;
        this.bassSlider = bassSlider;
        this.bandLabel0 = bandLabel0;
        this.bandLabel1 = bandLabel1;
        this.bandLabel2 = bandLabel2;
        this.bandLabel3 = bandLabel3;
        this.bandLabel4 = bandLabel4;
        this.saveButton = saveButton;
        this.dndSwitch = dndSwitch;
        this.equalizerArea = equalizerArea;
        this.equalizerButton = equalizerButton;
        this.closeEditButton = closeEditButton;
        this.headsetProfileCard = headsetProfileCard;
        this.headsetSettingsArea = headsetSettingsArea;
        this.bandSlider0 = bandSlider0;
        this.bandSlider1 = bandSlider1;
        this.trebleSlider = trebleSlider;
        this.virtualizationSlider = virtualizationSlider;
        this.bandSlider2 = bandSlider2;
        this.trebleSwitch = trebleSwitch;
        this.gamingProfileCard = gamingProfileCard;
        this.resetButton = resetButton;
        this.speakerProfileCard = speakerProfileCard;
        this.presetSpinner = presetSpinner;
        this.nsSwitch = nsSwitch;
        this.bandSlider3 = bandSlider3;
        this.virtualizationSwitch = virtualizationSwitch;
        this.bandSlider4 = bandSlider4;
        this.volumeSwitch = volumeSwitch;
        this.volumeSlider = volumeSlider;
    }

    /** Binds the effects panel whose root view has the id R.id.settings_panel. */
    public static SettingsBinding bind(View root) {
        // The cast requires the panel's root to be a LinearLayout. Because findViewById takes its
        // type from the parameter it fills, any id compiles in any position. A view whose class
        // differs from that parameter throws ClassCastException at this call, a view of the same
        // class lands silently in the wrong field, and an id absent under root leaves that field
        // null. The arguments follow the constructor's parameters one for one, so adding a control
        // means adding a field, a parameter, an assignment and an argument at the same position.
        return new SettingsBinding((LinearLayout) root, root.findViewById(R.id.aec_switch),
                root.findViewById(R.id.agc_switch), root.findViewById(R.id.bass_switch),
                root.findViewById(R.id.bass_slider), root.findViewById(R.id.band_label0),
                root.findViewById(R.id.band_label1), root.findViewById(R.id.band_label2),
                root.findViewById(R.id.band_label3), root.findViewById(R.id.band_label4),
                root.findViewById(R.id.save_button), root.findViewById(R.id.dnd_switch),
                root.findViewById(R.id.equalizer_area), root.findViewById(R.id.equalizer_button),
                root.findViewById(R.id.close_edit_button), root.findViewById(R.id.headset_profile_card),
                root.findViewById(R.id.headset_settings_area), root.findViewById(R.id.band_slider0),
                root.findViewById(R.id.band_slider1), root.findViewById(R.id.treble_slider),
                root.findViewById(R.id.virtualization_slider), root.findViewById(R.id.band_slider2),
                root.findViewById(R.id.treble_switch), root.findViewById(R.id.gaming_profile_card),
                root.findViewById(R.id.reset_button), root.findViewById(R.id.speaker_profile_card),
                root.findViewById(R.id.preset_spinner), root.findViewById(R.id.ns_switch),
                root.findViewById(R.id.band_slider3), root.findViewById(R.id.virtualization_switch),
                root.findViewById(R.id.band_slider4), root.findViewById(R.id.volume_switch),
                root.findViewById(R.id.volume_slider));
    }
}
