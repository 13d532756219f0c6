package ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of a settings panel: nine sliders, eight switches, seven extended action
 * buttons, five text views, three linear layouts and one spinner. Every field is final and set
 * only in the constructor.
 */
public final class SettingsBinding {
    public final MaterialTextView captionText;
    public final MaterialSwitch enabledSwitch;
    public final MaterialSwitch cacheSwitch;
    public final MaterialSwitch debugSwitch;
    public final Slider volumeSlider;
    public final AppCompatSpinner modeSpinner;
    public final MaterialTextView valueText;
    public final ExtendedFloatingActionButton saveButton;
    public final MaterialSwitch mutedSwitch;
    public final ExtendedFloatingActionButton resetButton;
    public final ExtendedFloatingActionButton applyButton;
    public final ExtendedFloatingActionButton cancelButton;
    public final MaterialTextView titleText;
    public final MaterialTextView hintText;
    public final MaterialTextView labelText;
    public final Slider brightnessSlider;
    public final LinearLayout panelLayout;
    public final Slider contrastSlider;
    public final Slider pitchSlider;
    public final Slider panSlider;
    public final Slider delaySlider;
    public final Slider speedSlider;
    public final Slider levelSlider;
    public final ExtendedFloatingActionButton startButton;
    public final LinearLayout detailsLayout;
    public final Slider gainSlider;
    public final MaterialSwitch lockSwitch;
    public final MaterialSwitch autoSwitch;
    public final MaterialSwitch shuffleSwitch;
    public final MaterialSwitch repeatSwitch;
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
        this.panelLayout = panelLayout;
        this.enabledSwitch = enabledSwitch;
        this.cacheSwitch = cacheSwitch;
        this.debugSwitch = debugSwitch;
        this.volumeSlider = volumeSlider;
        this.captionText = captionText;
        this.valueText = valueText;
        this.titleText = titleText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.saveButton = saveButton;
        this.mutedSwitch = mutedSwitch;
        this.detailsLayout = detailsLayout;
        this.resetButton = resetButton;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.optionsLayout = optionsLayout;
        this.brightnessSlider = brightnessSlider;
        this.contrastSlider = contrastSlider;
        this.pitchSlider = pitchSlider;
        this.panSlider = panSlider;
        this.delaySlider = delaySlider;
        this.lockSwitch = lockSwitch;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.pauseButton = pauseButton;
        this.modeSpinner = modeSpinner;
        this.autoSwitch = autoSwitch;
        this.speedSlider = speedSlider;
        this.shuffleSwitch = shuffleSwitch;
        this.levelSlider = levelSlider;
        this.repeatSwitch = repeatSwitch;
        this.gainSlider = gainSlider;
    }
}
