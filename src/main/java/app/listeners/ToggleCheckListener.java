/*
 * Reacts to the main screen's switches by turning audio effects on or off, restyling the related
 * controls and saving switch states. Each instance carries the main activity and a mode fixed at
 * construction; onCheckedChanged switches on that mode and reads every switch state back from the
 * activity's binding. The switches for modes 0 to 3 combine their own state with powerSwitch, so
 * those effects run only while both are on, while modes 4 to 6 follow their own switch alone.
 * Modes 7 and 8 save a preference and then call restoreSettings, applyVisibilitySettings,
 * applyEqualizerState and applyBandLevels in that order; mode 8 also starts or stops SoundService.
 */
package app.listeners;

import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.Virtualizer;
import android.widget.CompoundButton;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.service.SoundService;
import com.google.android.material.slider.Slider;

import org.quanoro.android.musicfx.R;

import app.effects.AudioEffects;
import ui.binding.ContentBinding;
import ui.binding.SettingsBinding;
import checks.KotlinChecks;
import prefs.PreferenceStore;

// The mode selects which switch of the main screen this listener serves.
public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Supplies the binding, the equalizer state, preference writes, the ad call, the refresh calls
     * and the context for service intents.
     */
    public final MainActivity activity;
    /**
     * Mode 0 equalizer, 1 bass, 2 treble, 3 virtualization, 4 AGC, 5 AEC, 6 noise suppressor, 7
     * headset mode, 8 power; any other value runs the volume branch.
     */
    public final int mode;

    /**
     * One class serves every switch, so the mode passed here must match the switch the listener is
     * attached to.
     */
    public ToggleCheckListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    /**
     * Neither toggle nor isChecked is read; each branch rereads checked states from
     * mainActivity.binding, so the outcome reflects the bound switches' current states. Every read
     * of the binding and of an AudioEffects field is preceded by a null check that hands the
     * property name to throwUninitializedPropertyAccessException; the throw null after it raises a
     * NullPointerException if that call ever returns.
     */
    @Override
    public final void onCheckedChanged(CompoundButton toggle, boolean isChecked) {
        int mode = this.mode;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                // The interstitial ad shows unless PLUS_VERSION is stored true and
                // NON_PLUS_VERSION is stored false. With neither key stored, the defaults give
                // !false || true, so the ad shows; with PLUS_VERSION true and NON_PLUS_VERSION
                // false, the test is false || false and no ad appears. Modes 0 to 6 and the
                // default mode run this test first; modes 3 and 6 read PLUS_VERSION through
                // getFlag instead.
                if (!PreferenceStore.getBoolean("PLUS_VERSION", false)
                        || PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                    mainActivity.showInterstitialAd();
                }
                ContentBinding binding = mainActivity.binding;
                if (binding == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Switch on: the equalizer is enabled only if power is also on, the equalizer
                // button gets the highlight tint, and the controls open up when the equalizer is
                // ready.
                if (binding.navigation.equalizerSwitch.isChecked()) {
                    ContentBinding binding3 = mainActivity.binding;
                    if (binding3 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (binding3.navigation.powerSwitch.isChecked()) {
                        if (AudioEffects.equalizerEffect == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("equalizerEffect");
                            throw null;
                        }
                        Equalizer equalizer = AudioEffects.equalizerEffect;
                        ContentBinding binding4 = mainActivity.binding;
                        if (binding4 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // equalizerSwitch is known to be checked in this branch, so this call
                        // enables the equalizer.
                        equalizer.setEnabled(
                                binding4.navigation.equalizerSwitch.isChecked());
                    } else {
                        if (AudioEffects.equalizerEffect == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("equalizerEffect");
                            throw null;
                        }
                        // Power off keeps the equalizer disabled even though its own switch is on.
                        Equalizer equalizer2 = AudioEffects.equalizerEffect;
                        equalizer2.setEnabled(false);
                    }
                    ContentBinding binding5 = mainActivity.binding;
                    if (binding5 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The highlight tint marks the equalizer switch as on whether or not power is
                    // on.
                    binding5.settings.equalizerButton.setBackgroundColor(
                            mainActivity.getColor(R.color.md_theme_seedContainer));
                    // equalizerReady picks between enabling the preset spinner and band sliders
                    // here and handing control to disableEqualizerControls.
                    if (mainActivity.equalizerReady) {
                        ContentBinding binding6 = mainActivity.binding;
                        if (binding6 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding6.settings.presetSpinner.setEnabled(true);
                        if (AudioEffects.equalizerEffect == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("equalizerEffect");
                            throw null;
                        }
                        Equalizer equalizer3 = AudioEffects.equalizerEffect;
                        // This second setEnabled uses power alone; because equalizerSwitch is
                        // checked in this branch, it gives the same state as the calls above.
                        equalizer3.setEnabled(binding6.navigation.powerSwitch.isChecked());
                        // Exactly the first five band sliders are enabled and checkNotNull rejects
                        // a null entry, so bandSliders must hold at least five non-null sliders
                        // once equalizerReady is true.
                        for (int i = 0; i < 5; i++) {
                            Slider slider = mainActivity.bandSliders[i];
                            KotlinChecks.checkNotNull(slider);
                            slider.setEnabled(true);
                        }
                    } else {
                        mainActivity.disableEqualizerControls();
                    }
                } else {
                    // Switch off: the equalizer is disabled regardless of power, and the button
                    // falls back to the surfaceVariant tint.
                    if (AudioEffects.equalizerEffect == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("equalizerEffect");
                        throw null;
                    }
                    Equalizer equalizer4 = AudioEffects.equalizerEffect;
                    equalizer4.setEnabled(false);
                    ContentBinding binding7 = mainActivity.binding;
                    if (binding7 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding7.settings.equalizerButton.setBackgroundColor(
                            mainActivity.getColor(R.color.md_theme_surfaceVariant));
                    if (mainActivity.equalizerReady) {
                        ContentBinding binding8 = mainActivity.binding;
                        if (binding8 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The preset spinner, the effect and the same five band sliders are all
                        // turned off, under the same five-slider rule as the on branch.
                        binding8.settings.presetSpinner.setEnabled(false);
                        if (AudioEffects.equalizerEffect == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("equalizerEffect");
                            throw null;
                        }
                        Equalizer equalizer5 = AudioEffects.equalizerEffect;
                        equalizer5.setEnabled(false);
                        for (int i2 = 0; i2 < 5; i2++) {
                            Slider slider2 = mainActivity.bandSliders[i2];
                            KotlinChecks.checkNotNull(slider2);
                            slider2.setEnabled(false);
                        }
                    } else {
                        mainActivity.disableEqualizerControls();
                    }
                }
                break;
            case 1:
                if (!PreferenceStore.getBoolean("PLUS_VERSION", false)
                        || PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                    mainActivity.showInterstitialAd();
                }
                ContentBinding binding19 = mainActivity.binding;
                if (binding19 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Bass boost follows the equalizer pattern: it runs only while bassSwitch and
                // power are both on.
                if (binding19.settings.bassSwitch.isChecked()) {
                    ContentBinding binding20 = mainActivity.binding;
                    if (binding20 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (binding20.navigation.powerSwitch.isChecked()) {
                        if (AudioEffects.bassEffect == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("bassEffect");
                            throw null;
                        }
                        BassBoost bassBoost = AudioEffects.bassEffect;
                        ContentBinding binding21 = mainActivity.binding;
                        if (binding21 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // bassSwitch is checked in this branch, so this enables bass boost.
                        bassBoost.setEnabled(binding21.settings.bassSwitch.isChecked());
                    } else {
                        if (AudioEffects.bassEffect == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("bassEffect");
                            throw null;
                        }
                        BassBoost bassBoost2 = AudioEffects.bassEffect;
                        bassBoost2.setEnabled(false);
                    }
                } else {
                    // With bassSwitch off, bass boost is disabled whatever the power switch says.
                    if (AudioEffects.bassEffect == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("bassEffect");
                        throw null;
                    }
                    BassBoost bassBoost3 = AudioEffects.bassEffect;
                    bassBoost3.setEnabled(false);
                }
                ContentBinding binding22 = mainActivity.binding;
                if (binding22 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SettingsBinding settings = binding22.settings;
                // The bass slider follows bassSwitch alone, so it stays usable with power off
                // and its value is kept for when power returns.
                settings.bassSlider.setEnabled(settings.bassSwitch.isChecked());
                break;
            case 2:
                if (!PreferenceStore.getBoolean("PLUS_VERSION", false)
                        || PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                    mainActivity.showInterstitialAd();
                }
                ContentBinding binding24 = mainActivity.binding;
                if (binding24 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The loudness enhancer follows trebleSwitch and power together.
                if (binding24.settings.trebleSwitch.isChecked()) {
                    ContentBinding binding32 = mainActivity.binding;
                    if (binding32 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (binding32.navigation.powerSwitch.isChecked()) {
                        if (AudioEffects.trebleEffect == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("trebleEffect");
                            throw null;
                        }
                        LoudnessEnhancer loudnessEnhancer = AudioEffects.trebleEffect;
                        ContentBinding binding4 = mainActivity.binding;
                        if (binding4 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // trebleSwitch is checked in this branch, so trebleEffect, a
                        // LoudnessEnhancer, is enabled.
                        loudnessEnhancer.setEnabled(binding4.settings.trebleSwitch.isChecked());
                    } else {
                        if (AudioEffects.trebleEffect == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("trebleEffect");
                            throw null;
                        }
                        LoudnessEnhancer loudnessEnhancer2 = AudioEffects.trebleEffect;
                        loudnessEnhancer2.setEnabled(false);
                    }
                } else {
                    // With trebleSwitch off, trebleEffect is disabled whatever the power switch
                    // says.
                    if (AudioEffects.trebleEffect == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("trebleEffect");
                        throw null;
                    }
                    LoudnessEnhancer loudnessEnhancer3 = AudioEffects.trebleEffect;
                    loudnessEnhancer3.setEnabled(false);
                }
                ContentBinding binding5 = mainActivity.binding;
                if (binding5 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The treble slider follows trebleSwitch alone, independent of the power switch.
                boolean zIsChecked = binding5.settings.trebleSwitch.isChecked();
                ContentBinding binding6 = mainActivity.binding;
                if (binding6 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The slider state is set after the effect, using the switch state read just
                // above.
                binding6.settings.trebleSlider.setEnabled(zIsChecked);
                break;
            case 3:
                // Same ad test as the other modes, with PLUS_VERSION read through getFlag.
                if (!PreferenceStore.getFlag("PLUS_VERSION")
                        || PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                    mainActivity.showInterstitialAd();
                }
                ContentBinding binding25 = mainActivity.binding;
                if (binding25 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The virtualizer follows virtualizationSwitch and power together.
                if (binding25.settings.virtualizationSwitch.isChecked()) {
                    ContentBinding binding33 = mainActivity.binding;
                    if (binding33 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (binding33.navigation.powerSwitch.isChecked()) {
                        if (AudioEffects.virtualizationEffect == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("virtualizationEffect");
                            throw null;
                        }
                        Virtualizer virtualizer = AudioEffects.virtualizationEffect;
                        ContentBinding binding4 = mainActivity.binding;
                        if (binding4 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // virtualizationSwitch is checked in this branch, so this enables the
                        // virtualizer.
                        virtualizer.setEnabled(binding4.settings.virtualizationSwitch.isChecked());
                    } else {
                        if (AudioEffects.virtualizationEffect == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("virtualizationEffect");
                            throw null;
                        }
                        Virtualizer virtualizer2 = AudioEffects.virtualizationEffect;
                        virtualizer2.setEnabled(false);
                    }
                } else {
                    // With virtualizationSwitch off, the virtualizer is disabled whatever the
                    // power switch says.
                    if (AudioEffects.virtualizationEffect == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("virtualizationEffect");
                        throw null;
                    }
                    Virtualizer virtualizer3 = AudioEffects.virtualizationEffect;
                    virtualizer3.setEnabled(false);
                }
                ContentBinding binding7 = mainActivity.binding;
                if (binding7 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The virtualization slider follows virtualizationSwitch alone, independent of the power switch.
                boolean zIsChecked2 = binding7.settings.virtualizationSwitch.isChecked();
                ContentBinding binding8 = mainActivity.binding;
                if (binding8 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding8.settings.virtualizationSlider.setEnabled(zIsChecked2);
                break;
            case 4:
                if (!PreferenceStore.getBoolean("PLUS_VERSION", false)
                        || PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                    mainActivity.showInterstitialAd();
                }
                // Modes 4 to 6 do not consult powerSwitch: each effect simply follows its own
                // switch, after checkNotNull rejects a missing effect object.
                AudioEffect audioEffect = AudioEffects.automaticGainControl;
                KotlinChecks.checkNotNull(audioEffect);
                ContentBinding binding9 = mainActivity.binding;
                if (binding9 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // agcSwitch alone decides the automatic gain control state.
                audioEffect.setEnabled(binding9.settings.agcSwitch.isChecked());
                break;
            case 5:
                if (!PreferenceStore.getBoolean("PLUS_VERSION", false)
                        || PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                    mainActivity.showInterstitialAd();
                }
                AudioEffect audioEffect2 = AudioEffects.acousticEchoCanceler;
                KotlinChecks.checkNotNull(audioEffect2);
                ContentBinding binding10 = mainActivity.binding;
                if (binding10 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // aecSwitch alone decides the acoustic echo canceler state.
                audioEffect2.setEnabled(binding10.settings.aecSwitch.isChecked());
                break;
            case 6:
                // Same ad test, again reading PLUS_VERSION through getFlag.
                if (!PreferenceStore.getFlag("PLUS_VERSION")
                        || PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                    mainActivity.showInterstitialAd();
                }
                AudioEffect audioEffect3 = AudioEffects.noiseSuppressor;
                KotlinChecks.checkNotNull(audioEffect3);
                ContentBinding binding11 = mainActivity.binding;
                if (binding11 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // nsSwitch alone decides the noise suppressor state.
                audioEffect3.setEnabled(binding11.settings.nsSwitch.isChecked());
                break;
            case 7:
                // Headset mode shows no ad. The new switch state is saved under headsetmode before
                // syncVolumeSlider and the refresh calls run.
                ContentBinding binding26 = mainActivity.binding;
                if (binding26 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainActivity.putBooleanPref("headsetmode",
                        binding26.navigation.headsetModeSwitch.isChecked());
                mainActivity.syncVolumeSlider();
                ContentBinding binding44 = mainActivity.binding;
                if (binding44 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Whichever card matches the current mode gets the seedContainer tint and the
                // other gets surfaceVariant.
                if (binding44.navigation.headsetModeSwitch.isChecked()) {
                    ContentBinding binding27 = mainActivity.binding;
                    if (binding27 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Headset mode highlights headsetProfileCard and dims speakerProfileCard. Speaker mode
                    // swaps the two tints and the header text.
                    binding27.header.selectedModeText.setText(mainActivity.getText(R.string.selected_mode_headset));
                    ContentBinding binding28 = mainActivity.binding;
                    if (binding28 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding28.settings.headsetProfileCard.setBackgroundColor(
                            mainActivity.getColor(R.color.md_theme_seedContainer));
                    ContentBinding binding29 = mainActivity.binding;
                    if (binding29 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding29.settings.speakerProfileCard.setBackgroundColor(
                            mainActivity.getColor(R.color.md_theme_surfaceVariant));
                    // Both branches end with the same four refresh calls in this order, after the
                    // tints and header text are set.
                    mainActivity.restoreSettings();
                    mainActivity.applyVisibilitySettings();
                    mainActivity.applyEqualizerState();
                    mainActivity.applyBandLevels();
                } else {
                    ContentBinding binding30 = mainActivity.binding;
                    if (binding30 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding30.settings.speakerProfileCard.setBackgroundColor(
                            mainActivity.getColor(R.color.md_theme_seedContainer));
                    ContentBinding binding31 = mainActivity.binding;
                    if (binding31 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding31.settings.headsetProfileCard.setBackgroundColor(
                            mainActivity.getColor(R.color.md_theme_surfaceVariant));
                    ContentBinding binding32 = mainActivity.binding;
                    if (binding32 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // In the speaker branch the header text is set last, after both card tints.
                    binding32.header.selectedModeText.setText(mainActivity.getText(R.string.selected_mode_speaker));
                    mainActivity.restoreSettings();
                    mainActivity.applyVisibilitySettings();
                    mainActivity.applyEqualizerState();
                    mainActivity.applyBandLevels();
                }
                break;
            case 8:
                // Power shows no ad; its new state is saved under the power key before any effect
                // or service change.
                ContentBinding binding34 = mainActivity.binding;
                if (binding34 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainActivity.putBooleanPref("power",
                        binding34.navigation.powerSwitch.isChecked());
                ContentBinding binding35 = mainActivity.binding;
                if (binding35 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // setExtended gets the inverse of power, so turning power on collapses the action
                // button and turning it off extends it.
                binding35.actionButton.setExtended(
                        !binding35.navigation.powerSwitch.isChecked());
                ContentBinding binding36 = mainActivity.binding;
                if (binding36 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Power on: each of the four effects takes its own switch state, so an effect
                // whose switch is off stays off.
                if (binding36.navigation.powerSwitch.isChecked()) {
                    if (AudioEffects.equalizerEffect == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("equalizerEffect");
                        throw null;
                    }
                    Equalizer equalizer6 = AudioEffects.equalizerEffect;
                    ContentBinding binding37 = mainActivity.binding;
                    if (binding37 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    equalizer6.setEnabled(binding37.navigation.equalizerSwitch.isChecked());
                    if (AudioEffects.bassEffect == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("bassEffect");
                        throw null;
                    }
                    BassBoost bassBoost4 = AudioEffects.bassEffect;
                    ContentBinding binding38 = mainActivity.binding;
                    if (binding38 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    bassBoost4.setEnabled(binding38.settings.bassSwitch.isChecked());
                    if (AudioEffects.trebleEffect == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("trebleEffect");
                        throw null;
                    }
                    LoudnessEnhancer loudnessEnhancer4 = AudioEffects.trebleEffect;
                    ContentBinding binding39 = mainActivity.binding;
                    if (binding39 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    loudnessEnhancer4.setEnabled(binding39.settings.trebleSwitch.isChecked());
                    if (AudioEffects.virtualizationEffect == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("virtualizationEffect");
                        throw null;
                    }
                    Virtualizer virtualizer4 = AudioEffects.virtualizationEffect;
                    ContentBinding binding40 = mainActivity.binding;
                    if (binding40 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    virtualizer4.setEnabled(binding40.settings.virtualizationSwitch.isChecked());
                    ContentBinding binding41 = mainActivity.binding;
                    if (binding41 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding41.actionButton.setBackgroundColor(mainActivity.getColor(R.color.md_theme_seedContainer));
                    // SoundService is started with the startforeground action, using
                    // mainActivity.activity as the intent's context.
                    Intent startIntent = new Intent(
                            mainActivity.activity, SoundService.class);
                    startIntent.setAction("com.quanoro.application.action.startforeground");
                    mainActivity.startService(startIntent);
                } else {
                    // Power off disables bassEffect, trebleEffect and virtualizationEffect, tints
                    // the action button surfaceVariant and sends the stopforeground action.
                    if (AudioEffects.bassEffect == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("bassEffect");
                        throw null;
                    }
                    BassBoost bassBoost6 = AudioEffects.bassEffect;
                    bassBoost6.setEnabled(false);
                    if (AudioEffects.trebleEffect == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("trebleEffect");
                        throw null;
                    }
                    LoudnessEnhancer loudnessEnhancer6 = AudioEffects.trebleEffect;
                    loudnessEnhancer6.setEnabled(false);
                    if (AudioEffects.virtualizationEffect == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("virtualizationEffect");
                        throw null;
                    }
                    Virtualizer virtualizer6 = AudioEffects.virtualizationEffect;
                    virtualizer6.setEnabled(false);
                    ContentBinding binding43 = mainActivity.binding;
                    if (binding43 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding43.actionButton.setBackgroundColor(mainActivity.getColor(R.color.md_theme_surfaceVariant));
                    // Stopping is also sent through startService and differs from starting only in
                    // its action string.
                    Intent stopIntent = new Intent(
                            mainActivity.activity, SoundService.class);
                    stopIntent.setAction("com.quanoro.application.action.stopforeground");
                    mainActivity.startService(stopIntent);
                }
                // The refresh calls run after either branch, once the power preference, effect
                // states and service request are all settled.
                mainActivity.restoreSettings();
                mainActivity.applyVisibilitySettings();
                mainActivity.applyEqualizerState();
                mainActivity.applyBandLevels();
                break;
            default:
                // Any mode above 8 or below 0 lands here.
                if (!PreferenceStore.getBoolean("PLUS_VERSION", false)
                        || PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                    mainActivity.showInterstitialAd();
                }
                ContentBinding binding16 = mainActivity.binding;
                if (binding16 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With the repeat switch on, the stream is set to its maximum and volumeSlider is moved
                // to 15, so the slider and the stream agree. Turning the switch off changes
                // neither.
                if (binding16.settings.volumeSwitch.isChecked()) {
                    if (AudioEffects.audioManager == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("audioManager");
                        throw null;
                    }
                    AudioManager audioManager = AudioEffects.audioManager;
                    ContentBinding binding17 = mainActivity.binding;
                    if (binding17 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The slider is moved before the stream volume is set.
                    binding17.settings.volumeSlider.setValue(15.0f);
                    // getStreamMaxVolume supplies the device's top STREAM_MUSIC index; flag 0
                    // passes no AudioManager flags, so no volume panel appears.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                    break;
                }
                break;
        }
    }
}
