package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import org.quanoro.android.musicfx.R;

/**
 * Holds the views of a settings panel: nine sliders, eight switches, seven extended action
 * buttons, five text views, three linear layouts and one spinner. Every field is final and set
 * only in the constructor.
 */
public final class SettingsBinding {
    public final MaterialTextView captionText;
    public final MaterialSwitch aecSwitch;
    public final MaterialSwitch agcSwitch;
    public final MaterialSwitch bassSwitch;
    public final Slider bassSlider;
    public final AppCompatSpinner modeSpinner;
    public final MaterialTextView valueText;
    public final ExtendedFloatingActionButton saveButton;
    public final MaterialSwitch dndSwitch;
    public final ExtendedFloatingActionButton resetButton;
    public final ExtendedFloatingActionButton applyButton;
    public final ExtendedFloatingActionButton cancelButton;
    public final MaterialTextView titleText;
    public final MaterialTextView hintText;
    public final MaterialTextView labelText;
    public final Slider brightnessSlider;
    public final LinearLayout root;
    public final Slider contrastSlider;
    public final Slider trebleSlider;
    public final Slider virtualizationSlider;
    public final Slider delaySlider;
    public final Slider speedSlider;
    public final Slider levelSlider;
    public final ExtendedFloatingActionButton startButton;
    public final LinearLayout detailsLayout;
    public final Slider gainSlider;
    public final MaterialSwitch trebleSwitch;
    public final MaterialSwitch nsSwitch;
    public final MaterialSwitch virtualizationSwitch;
    public final MaterialSwitch volumeSwitch;
    public final ExtendedFloatingActionButton stopButton;
    public final ExtendedFloatingActionButton pauseButton;
    public final LinearLayout optionsLayout;

    /**
     * All thirty-three arguments are positional, and their order differs from the field
     * declarations. Because so many share a type, exchanging two sliders, two switches or two
     * buttons compiles without error and wires the wrong control. panelLayout comes first;
     * detailsLayout and optionsLayout sit further down the list.
     */
    public SettingsBinding(LinearLayout panelLayout, MaterialSwitch enabledSwitch, MaterialSwitch cacheSwitch,
            MaterialSwitch debugSwitch, Slider volumeSlider, MaterialTextView captionText, MaterialTextView valueText,
            MaterialTextView titleText, MaterialTextView hintText, MaterialTextView labelText,
            ExtendedFloatingActionButton saveButton, MaterialSwitch mutedSwitch, LinearLayout detailsLayout,
            ExtendedFloatingActionButton resetButton, ExtendedFloatingActionButton applyButton,
            ExtendedFloatingActionButton cancelButton, LinearLayout optionsLayout, Slider brightnessSlider,
            Slider contrastSlider, Slider pitchSlider, Slider panSlider, Slider delaySlider, MaterialSwitch lockSwitch,
            ExtendedFloatingActionButton startButton, ExtendedFloatingActionButton stopButton,
            ExtendedFloatingActionButton pauseButton, AppCompatSpinner modeSpinner, MaterialSwitch autoSwitch,
            Slider speedSlider, MaterialSwitch shuffleSwitch, Slider levelSlider, MaterialSwitch repeatSwitch,
            Slider gainSlider) {
        // Nothing is checked here, so a missing view is stored as null and only fails when it is
        // used.
        this.root = panelLayout;
        this.aecSwitch = enabledSwitch;
        this.agcSwitch = cacheSwitch;
        this.bassSwitch = debugSwitch;
        this.bassSlider = volumeSlider;
        this.captionText = captionText;
        this.valueText = valueText;
        this.titleText = titleText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.saveButton = saveButton;
        this.dndSwitch = mutedSwitch;
        this.detailsLayout = detailsLayout;
        this.resetButton = resetButton;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.optionsLayout = optionsLayout;
        this.brightnessSlider = brightnessSlider;
        this.contrastSlider = contrastSlider;
        this.trebleSlider = pitchSlider;
        this.virtualizationSlider = panSlider;
        this.delaySlider = delaySlider;
        this.trebleSwitch = lockSwitch;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.pauseButton = pauseButton;
        this.modeSpinner = modeSpinner;
        this.nsSwitch = autoSwitch;
        this.speedSlider = speedSlider;
        this.virtualizationSwitch = shuffleSwitch;
        this.levelSlider = levelSlider;
        this.volumeSwitch = repeatSwitch;
        this.gainSlider = gainSlider;
    }

    /** Binds the effects panel whose root view has the id R.id.settings_panel. */
    public static SettingsBinding bind(View root) {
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
