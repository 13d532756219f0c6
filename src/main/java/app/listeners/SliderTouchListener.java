package app.listeners;

import com.google.android.material.slider.Slider;
import com.quanoro.application.activity.MainActivity;

/**
 * Touch listener of MainActivity's band sliders: moving a band by hand leaves the device preset,
 * so the preset spinner switches to the user profile (the last entry). SliderChangeHandler mode 0
 * sets the band level itself.
 */
public final class SliderTouchListener implements Slider.OnSliderTouchListener {
    public final MainActivity activity;

    public SliderTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {
        int userProfile = activity.presetNames.size() - 1;
        if (activity.selectedPreset != userProfile) {
            activity.selectedPreset = userProfile;
            activity.binding.settings.presetSpinner.setSelection(userProfile);
        }
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
    }
}
