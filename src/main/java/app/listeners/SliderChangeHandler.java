/*
 * Turns a Material slider's movement into a setting on a shared audio effect or on the music
 * stream. Each instance holds the main activity and a mode fixed at construction. onValueChange
 * forwards every change to applySliderValue, which switches on that mode. Mode 0 maps the moved
 * slider onto one equalizer band. Modes 1 to 3 read the bass, treble or virtualization slider from
 * the activity's binding and push its value into the matching static effect in AudioEffects, and
 * any other mode sets the music stream volume.
 */
package app.listeners;

import android.media.AudioManager;
import android.media.audiofx.BassBoost;

import com.quanoro.application.activity.MainActivity;
import com.google.android.material.slider.Slider;

import app.effects.AudioEffects;
import ui.binding.ContentBinding;
import checks.KotlinChecks;

// The mode selects which slider of the main screen this listener serves.
public final class SliderChangeHandler implements Slider.OnChangeListener {
    /**
     * Read for equalizerReady, the band level limits and bandSliders in mode 0, and for its
     * binding in every other mode.
     */
    public final MainActivity activity;
    /**
     * Mode 0 is the equalizer bands, 1 bass, 2 treble, 3 virtualization; any other value falls to
     * the volume branch.
     */
    public final int mode;

    /**
     * One class serves every slider, so the mode passed here must match the slider this listener
     * is attached to.
     */
    public SliderChangeHandler(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // fromUser is ignored, so every change
        // that reaches this method is applied, whether or not a user made it.
        applySliderValue(slider, value);
    }

    /**
     * Only mode 0 uses the slider and value arguments. The other modes ignore both, read the value
     * back from their own bound slider and truncate that float to an int.
     */
    public final void applySliderValue(Slider slider, float value) {
        int mode = this.mode;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                // Until equalizerReady is true, band moves are dropped without any effect.
                // Example: with min -1500 and max 1500, a value of 25 gives 3000 * 25 / 100 +
                // (-1500) = -750; the int cast truncates any fraction toward zero.
                if (mainActivity.equalizerReady) {
                    // Maps the slider position (0-100) onto the equalizer's band level range.
                    int level = (int) ((mainActivity.maxBandLevel - mainActivity.minBandLevel) * value / 100
                            + mainActivity.minBandLevel);
                    // The band index is the slider's position in bandSliders, matched by identity;
                    // a slider outside the first bandCount entries changes nothing.
                    for (int i = 0; i < mainActivity.bandCount; i++) {
                        if (mainActivity.bandSliders[i] == slider) {
                            // Both the band index and the level are narrowed to short for
                            // Equalizer.setBandLevel.
                            AudioEffects.equalizerEffect.setBandLevel((short) i, (short) level);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 1:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                ContentBinding binding = mainActivity.binding;
                if (binding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int strength = (int) binding.settings.bassSlider.getValue();
                // The current properties are copied through the Settings string form and its
                // parsing constructor; only strength is replaced before the settings are written
                // back.
                BassBoost.Settings bassBoostSettings = AudioEffects.bassEffect.getProperties();
                bassBoostSettings = new BassBoost.Settings(bassBoostSettings.toString());
                bassBoostSettings.strength = (short) strength;
                AudioEffects.bassEffect.setProperties(bassBoostSettings);
                return;
            case 2:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                ContentBinding binding2 = mainActivity.binding;
                if (binding2 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // LoudnessEnhancer.setTargetGain takes millibels, so the slider value is used
                // directly as a gain in millibels.
                int trebleBoost = (int) binding2.settings.trebleSlider.getValue();
                AudioEffects.trebleEffect.setTargetGain(trebleBoost);
                return;
            case 3:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                ContentBinding binding3 = mainActivity.binding;
                if (binding3 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int virtualizationStrength = (int) binding3.settings.virtualizationSlider.getValue();
                // Virtualizer.setStrength takes a short, hence the narrowing cast.
                AudioEffects.virtualizationEffect.setStrength((short) virtualizationStrength);
                return;
            default:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                ContentBinding binding4 = mainActivity.binding;
                if (binding4 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int volumeLevel = (int) binding4.settings.volumeSlider.getValue();
                // Flag 0 passes no AudioManager flags, so no volume panel or sound accompanies the
                // change.
                AudioEffects.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0);
                return;
        }
    }
}
