/*
 * Routes each click on the main screen through one switch on a fixed action id. Ids 0, 15 to 20
 * and all unlisted ids test whether a package is installed, then launch it or open its store
 * listing; 4, 7 and 9 start other screens of this app and 10 opens a listing directly. Ids 1 to 3,
 * 5, 6, 8, 11 and 13 change widgets (1 also stores a flag), and 2, 3, 5 and 6 then rerun the
 * activity's four refresh calls. Id 12 saves widget values under the key set picked by the profile
 * switch, and 14 toggles power and may restart the reward timer.
 */
package app.listeners;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.MainGamingActivity;
import com.quanoro.application.activity.SoundWavePlusActivity;

import java.util.ArrayList;

import org.quanoro.android.musicfx.R;

import app.base.RewardAdTimer;
import app.effects.AudioEffects;
import checks.KotlinChecks;
import prefs.PreferenceStore;
import util.BandLevelConverter;
import ui.binding.ContentBinding;

// Shared click handler for MainActivity's views; the action id picks what a click does.
public final class MainPanelClickListener implements View.OnClickListener {
    /**
     * Ids 1 to 14 act inside this app, apart from 10, which opens a listing; 0, 15 to 20 and every
     * other int, negatives included, take the install-check launch path.
     */
    public final int actionId;
    /**
     * Supplies the binding, packageMngr, selectedPreset, presetNames, band-level bounds and
     * rewardTimer that the branches read or write, and is the object that every startActivity,
     * getString, getColor, finish and preference write is called on.
     */
    public final MainActivity mainActivity;

    /**
     * Each instance is bound to one action id for its whole life, and that id selects the branch
     * in onClick.
     */
    public MainPanelClickListener(MainActivity mainActivity, int actionId) {
        // Nothing checks the id's range; an id with no case is accepted here and only takes effect
        // at click time, through the default branch.
        this.actionId = actionId;
        this.mainActivity = mainActivity;
    }

    /**
     * Runs one action per click, chosen by actionId; ids 0 to 20 have their own branch.
     */
    @Override
    public final void onClick(View view) {
        // Both fields are final, so these local copies hold the same values for the whole click;
        // every branch below works only through them.
        int actionId = this.actionId;
        // Every branch starts with checkNotNullParameter on this reference under the name
        // "this$0", so a null activity fails the click before any view, preference or intent is
        // touched.
        final MainActivity mainActivity = this.mainActivity;
        // Each case ends in its own return or throw, so no case falls through into the next one.
        switch (actionId) {
            case 0:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                // packageMngr is read from the activity at click time; cases 0, 15 to 20 and the
                // default all need it set before any of them is clicked.
                PackageManager packageManager = mainActivity.packageMngr;
                // An unset packageMngr ends the click with an exception. The throw null guarantees
                // this path never continues. Every binding and equalizerEffect check in this
                // method follows the same rule.
                if (packageManager == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                    throw null;
                }
                // Only NameNotFoundException is caught, so any other exception from the lookup
                // ends the click without either intent being started.
                try {
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed. That exception is the only signal used to choose between
                    // launching the app and opening its store listing.
                    packageManager.getPackageInfo("com.amazon.avod.thirdpartyclient", 0);
                } catch (PackageManager.NameNotFoundException unused) {
                    // The return keeps a missing app from also reaching the direct launch below.
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.amazon.avod.thirdpartyclient")));
                    return;
                }
                // The launch names an explicit component in the other package. The flag
                // is Intent.FLAG_ACTIVITY_NEW_TASK, so the app opens in its own task.
                mainActivity.startActivity(new Intent().setComponent(new ComponentName("com.amazon.avod.thirdpartyclient", "com.amazon.avod.thirdpartyclient.LauncherActivity")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 1:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                ContentBinding contentBinding = mainActivity.binding;
                // A set binding hides the card and then stores the flag; an unset binding throws
                // before either happens, so a failed click leaves "library_info" as it was.
                if (contentBinding != null) {
                    // The info card is removed with View.GONE, and "library_info" is stored as
                    // true so the dismissal persists past this view.
                    contentBinding.infoCard.setVisibility(View.GONE);
                    mainActivity.putBooleanPref("library_info", true);
                    return;
                } else {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Opens the settings panel with the profile switch unchecked; case 3 is identical
            // except that it checks the switch.
            case 2:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                ContentBinding contentBinding2 = mainActivity.binding;
                // The binding is fetched afresh before each view access throughout this method,
                // and each fetch has its own null test, so a null at the first test stops the
                // click before any view changes.
                if (contentBinding2 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The header is hidden and the settings panel shown.
                contentBinding2.header.root.setVisibility(View.GONE);
                ContentBinding contentBinding3 = mainActivity.binding;
                if (contentBinding3 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding3.settings.root.setVisibility(View.VISIBLE);
                ContentBinding contentBinding4 = mainActivity.binding;
                if (contentBinding4 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Unchecked is the profile whose values case 12 saves under the plain keys.
                contentBinding4.navigation.headsetModeSwitch.setChecked(false);
                // The profile switch is set before these calls, so the refresh runs against the
                // newly chosen profile. Cases 2, 3, 5, 6 and 12 all use this same call order.
                mainActivity.restoreSettings();
                mainActivity.applyVisibilitySettings();
                mainActivity.applyEqualizerState();
                mainActivity.applyBandLevels();
                return;
            // Same steps as case 2, but it ends with the profile switch checked, the state case 12
            // saves under the "_h" keys.
            case 3:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                ContentBinding contentBinding5 = mainActivity.binding;
                if (contentBinding5 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding5.header.root.setVisibility(View.GONE);
                ContentBinding contentBinding6 = mainActivity.binding;
                if (contentBinding6 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding6.settings.root.setVisibility(View.VISIBLE);
                ContentBinding contentBinding7 = mainActivity.binding;
                if (contentBinding7 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding7.navigation.headsetModeSwitch.setChecked(true);
                mainActivity.restoreSettings();
                mainActivity.applyVisibilitySettings();
                mainActivity.applyEqualizerState();
                mainActivity.applyBandLevels();
                return;
            // Replaces this screen with the gaming screen; the finish after startActivity is what
            // removes this one.
            case 4:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                // mainActivity.activity serves only as the context of this explicit intent;
                // startActivity and finish are both called on mainActivity itself.
                Intent intent = new Intent(mainActivity.activity, MainGamingActivity.class);
                mainActivity.startActivity(intent);
                // The current activity is finished after starting the other one, so Back does not
                // return here. Case 7 does the same.
                mainActivity.finish();
                return;
            // Cases 5 and 6 pick a profile card: they recolour both cards, set the profile switch
            // and run the four refresh calls, but unlike cases 2 and 3 they leave the header and
            // settings panel visibility alone.
            case 5:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                ContentBinding contentBinding8 = mainActivity.binding;
                if (contentBinding8 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Whichever profile option is selected gets the seed container colour, and the
                // other gets the surface variant colour. Case 6 swaps them.
                contentBinding8.settings.speakerProfileCard.setBackgroundColor(mainActivity.getColor(R.color.md_theme_seedContainer));
                ContentBinding contentBinding9 = mainActivity.binding;
                if (contentBinding9 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding9.settings.headsetProfileCard.setBackgroundColor(mainActivity.getColor(R.color.md_theme_surfaceVariant));
                ContentBinding contentBinding10 = mainActivity.binding;
                if (contentBinding10 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The speaker card leaves the switch unchecked, so a later save through case 12
                // goes to the plain keys.
                contentBinding10.navigation.headsetModeSwitch.setChecked(false);
                mainActivity.restoreSettings();
                mainActivity.applyVisibilitySettings();
                mainActivity.applyEqualizerState();
                mainActivity.applyBandLevels();
                return;
            // Mirror of case 5 for the headset card, ending with the switch checked and so
            // pointing later saves at the "_h" keys.
            case 6:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                ContentBinding contentBinding11 = mainActivity.binding;
                if (contentBinding11 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding11.settings.headsetProfileCard.setBackgroundColor(mainActivity.getColor(R.color.md_theme_seedContainer));
                ContentBinding contentBinding12 = mainActivity.binding;
                if (contentBinding12 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding12.settings.speakerProfileCard.setBackgroundColor(mainActivity.getColor(R.color.md_theme_surfaceVariant));
                ContentBinding contentBinding13 = mainActivity.binding;
                if (contentBinding13 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding13.navigation.headsetModeSwitch.setChecked(true);
                mainActivity.restoreSettings();
                mainActivity.applyVisibilitySettings();
                mainActivity.applyEqualizerState();
                mainActivity.applyBandLevels();
                return;
            case 7:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                Intent intent2 = new Intent(mainActivity.activity, MainGamingActivity.class);
                mainActivity.startActivity(intent2);
                mainActivity.finish();
                return;
            case 8:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                ContentBinding contentBinding14 = mainActivity.binding;
                if (contentBinding14 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // This reverses cases 2 and 3: the header is shown again and the settings panel
                // removed. No refresh calls run.
                contentBinding14.header.root.setVisibility(View.VISIBLE);
                ContentBinding contentBinding15 = mainActivity.binding;
                if (contentBinding15 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The profile switch is left as cases 2, 3, 5 or 6 last set it, so reopening the
                // panel does not change which key set a save uses.
                contentBinding15.settings.root.setVisibility(View.GONE);
                return;
            case 9:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                // The current activity is not finished here, so Back returns to it.
                mainActivity.startActivity(new Intent(mainActivity.activity, SoundWavePlusActivity.class));
                return;
            case 10:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                // This opens the store listing unconditionally. No install check is made, unlike
                // the launcher cases.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.soundwave")));
                return;
            // Forwards the click to the equalizer switch with performClick, which runs that
            // switch's own click handling as if it had been tapped; this branch does nothing else
            // with the switch.
            case 11:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                ContentBinding contentBinding16 = mainActivity.binding;
                if (contentBinding16 != null) {
                    contentBinding16.navigation.equalizerSwitch.performClick();
                    return;
                } else {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Saves the current settings, then shows a toast and reruns the four refresh calls;
            // each value is read straight from its widget at this moment, so what is stored is
            // what the screen shows, not what preferences held before.
            case 12:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                ContentBinding contentBinding17 = mainActivity.binding;
                if (contentBinding17 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The profile switch picks the key set: checked writes the keys ending in "_h",
                // unchecked writes the plain keys. Cases 2, 3, 5 and 6 set this switch, so they
                // decide where a later save lands.
                if (contentBinding17.navigation.headsetModeSwitch.isChecked()) {
                    // spinnerpos_h is written here and again after the sliders, each time from
                    // selectedPreset as it stands at that moment.
                    mainActivity.putIntPref("spinnerpos_h", mainActivity.selectedPreset);
                    ContentBinding contentBinding18 = mainActivity.binding;
                    if (contentBinding18 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Writes go out one at a time, so a throw at any later binding test keeps the
                    // keys already written and skips the rest of the save.
                    mainActivity.putBooleanPref("equalizer_h", contentBinding18.navigation.equalizerSwitch.isChecked());
                    ContentBinding contentBinding19 = mainActivity.binding;
                    if (contentBinding19 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainActivity.putBooleanPref("bass_h", contentBinding19.settings.bassSwitch.isChecked());
                    ContentBinding contentBinding20 = mainActivity.binding;
                    if (contentBinding20 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainActivity.putBooleanPref("treble_h", contentBinding20.settings.trebleSwitch.isChecked());
                    ContentBinding contentBinding21 = mainActivity.binding;
                    if (contentBinding21 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainActivity.putBooleanPref("virtualization_h", contentBinding21.settings.virtualizationSwitch.isChecked());
                    ContentBinding contentBinding22 = mainActivity.binding;
                    if (contentBinding22 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only the checked-profile branch stores the volume, dnd, agc, aec and noise
                    // switches. The plain-key branch stores just equalizer, bass, treble,
                    // virtualization and their sliders.
                    mainActivity.putBooleanPref("volume_h", contentBinding22.settings.volumeSwitch.isChecked());
                    ContentBinding contentBinding23 = mainActivity.binding;
                    if (contentBinding23 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainActivity.putBooleanPref("dnd_h", contentBinding23.settings.dndSwitch.isChecked());
                    ContentBinding contentBinding24 = mainActivity.binding;
                    if (contentBinding24 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainActivity.putBooleanPref("agc_h", contentBinding24.settings.agcSwitch.isChecked());
                    ContentBinding contentBinding25 = mainActivity.binding;
                    if (contentBinding25 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainActivity.putBooleanPref("aec_h", contentBinding25.settings.aecSwitch.isChecked());
                    ContentBinding contentBinding26 = mainActivity.binding;
                    if (contentBinding26 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainActivity.putBooleanPref("ns_h", contentBinding26.settings.nsSwitch.isChecked());
                    ContentBinding contentBinding27 = mainActivity.binding;
                    if (contentBinding27 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The slider's float is cast to int, which truncates toward zero. For example,
                    // 450.7 is stored as 450.
                    mainActivity.putIntPref("slider_bass_h", (int) contentBinding27.settings.bassSlider.getValue());
                    ContentBinding contentBinding28 = mainActivity.binding;
                    if (contentBinding28 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The treble and virtualization sliders are truncated to int the same way
                    // before storing.
                    mainActivity.putIntPref("slider_treble_h", (int) contentBinding28.settings.trebleSlider.getValue());
                    ContentBinding contentBinding29 = mainActivity.binding;
                    if (contentBinding29 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainActivity.putIntPref("slider_virtualization_h", (int) contentBinding29.settings.virtualizationSlider.getValue());
                    // Marks the "_h" key set as written at least once. The plain branch sets
                    // "initial" the same way.
                    mainActivity.putBooleanPref("initial_h", true);
                    // This second spinnerpos_h write comes just before the preset test, which
                    // compares the same selectedPreset field.
                    mainActivity.putIntPref("spinnerpos_h", mainActivity.selectedPreset);
                    ArrayList presetNames = mainActivity.presetNames;
                    // This check runs after the switch and slider values above are already
                    // written. A null list therefore fails the click with those values saved and
                    // no band levels stored.
                    KotlinChecks.checkNotNull(presetNames);
                    // Band levels are stored only when the last preset entry is selected. With an
                    // empty list the last index is -1, so this matches only if selectedPreset is
                    // also -1.
                    if (mainActivity.selectedPreset == presetNames.size() - 1) {
                        // Within this block five bands are read from the shared equalizer, scaled,
                        // converted and stored one key each; a preset other than the last goes
                        // from the test straight to the toast.
                        MainActivity mainActivity2 = mainActivity;
                        // AudioEffects.equalizerEffect stays null until AudioEffects.create has
                        // run; in that case this test throws after all the switch and slider keys
                        // above are already stored.
                        Equalizer equalizer = AudioEffects.equalizerEffect;
                        if (equalizer == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("equalizerEffect");
                            throw null;
                        }
                        // Band levels are shorts, so multiplying by 100 cannot overflow an int:
                        // the extreme 32767 * 100 is 3,276,700. A band at -300 passes -30000 to
                        // the converter, together with the device's max and min band levels and
                        // the fixed 50.
                        int bandLevel = equalizer.getBandLevel((short) 0) * 100;
                        MainActivity mainActivity3 = mainActivity;
                        // Each band gets its own key, "slider0_h" through "slider4_h", and exactly
                        // bands 0 to 4 are read.
                        mainActivity2.putIntPref("slider0_h", BandLevelConverter.convert(mainActivity3.maxBandLevel, mainActivity3.minBandLevel, bandLevel, 50));
                        MainActivity mainActivity4 = mainActivity;
                        Equalizer equalizer2 = AudioEffects.equalizerEffect;
                        if (equalizer2 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("equalizerEffect");
                            throw null;
                        }
                        // Bands 1 to 4 repeat band 0's steps, each reading equalizerEffect again
                        // and null-testing it before getBandLevel.
                        int bandLevel2 = equalizer2.getBandLevel((short) 1) * 100;
                        MainActivity mainActivity5 = mainActivity;
                        mainActivity4.putIntPref("slider1_h", BandLevelConverter.convert(mainActivity5.maxBandLevel, mainActivity5.minBandLevel, bandLevel2, 50));
                        MainActivity mainActivity6 = mainActivity;
                        Equalizer equalizer3 = AudioEffects.equalizerEffect;
                        if (equalizer3 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("equalizerEffect");
                            throw null;
                        }
                        int bandLevel3 = equalizer3.getBandLevel((short) 2) * 100;
                        MainActivity mainActivity7 = mainActivity;
                        mainActivity6.putIntPref("slider2_h", BandLevelConverter.convert(mainActivity7.maxBandLevel, mainActivity7.minBandLevel, bandLevel3, 50));
                        MainActivity mainActivity8 = mainActivity;
                        Equalizer equalizer4 = AudioEffects.equalizerEffect;
                        if (equalizer4 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("equalizerEffect");
                            throw null;
                        }
                        int bandLevel4 = equalizer4.getBandLevel((short) 3) * 100;
                        MainActivity mainActivity9 = mainActivity;
                        mainActivity8.putIntPref("slider3_h", BandLevelConverter.convert(mainActivity9.maxBandLevel, mainActivity9.minBandLevel, bandLevel4, 50));
                        MainActivity mainActivity10 = mainActivity;
                        Equalizer equalizer5 = AudioEffects.equalizerEffect;
                        if (equalizer5 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("equalizerEffect");
                            throw null;
                        }
                        int bandLevel5 = equalizer5.getBandLevel((short) 4) * 100;
                        MainActivity mainActivity11 = mainActivity;
                        mainActivity10.putIntPref("slider4_h", BandLevelConverter.convert(mainActivity11.maxBandLevel, mainActivity11.minBandLevel, bandLevel5, 50));
                    }
                } else {
                    // The plain-key branch writes spinnerpos first, then the equalizer, bass,
                    // treble and virtualization switches and the three sliders, in the same order
                    // as the "_h" branch.
                    mainActivity.putIntPref("spinnerpos", mainActivity.selectedPreset);
                    ContentBinding contentBinding30 = mainActivity.binding;
                    if (contentBinding30 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainActivity.putBooleanPref("equalizer", contentBinding30.navigation.equalizerSwitch.isChecked());
                    ContentBinding contentBinding31 = mainActivity.binding;
                    if (contentBinding31 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainActivity.putBooleanPref("bass", contentBinding31.settings.bassSwitch.isChecked());
                    ContentBinding contentBinding32 = mainActivity.binding;
                    if (contentBinding32 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainActivity.putBooleanPref("treble", contentBinding32.settings.trebleSwitch.isChecked());
                    ContentBinding contentBinding33 = mainActivity.binding;
                    if (contentBinding33 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainActivity.putBooleanPref("virtualization", contentBinding33.settings.virtualizationSwitch.isChecked());
                    ContentBinding contentBinding34 = mainActivity.binding;
                    if (contentBinding34 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The same (int) truncation as the "_h" branch: a slider at 300.9 is stored as
                    // 300, and one at -0.5 as 0.
                    mainActivity.putIntPref("slider_bass", (int) contentBinding34.settings.bassSlider.getValue());
                    ContentBinding contentBinding35 = mainActivity.binding;
                    if (contentBinding35 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainActivity.putIntPref("slider_treble", (int) contentBinding35.settings.trebleSlider.getValue());
                    ContentBinding contentBinding36 = mainActivity.binding;
                    if (contentBinding36 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainActivity.putIntPref("slider_virtualization", (int) contentBinding36.settings.virtualizationSlider.getValue());
                    mainActivity.putBooleanPref("initial", true);
                    // spinnerpos is written a second time just before the preset test, as in the
                    // "_h" branch.
                    mainActivity.putIntPref("spinnerpos", mainActivity.selectedPreset);
                    ArrayList presetNames = mainActivity.presetNames;
                    // A null presetNames fails the click here too, with the plain keys above
                    // already saved.
                    KotlinChecks.checkNotNull(presetNames);
                    // With six preset names the last index is 5, so band levels are stored only
                    // when selectedPreset is 5; at 0 to 4 the slider0 to slider4 keys keep their
                    // earlier values.
                    if (mainActivity.selectedPreset == presetNames.size() - 1) {
                        MainActivity mainActivity12 = mainActivity;
                        Equalizer equalizer6 = AudioEffects.equalizerEffect;
                        if (equalizer6 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("equalizerEffect");
                            throw null;
                        }
                        // A band 0 level of 150 passes 15000 to the converter, in the same
                        // argument order as the "_h" branch: max, min, scaled level, 50.
                        int bandLevel6 = equalizer6.getBandLevel((short) 0) * 100;
                        MainActivity mainActivity13 = mainActivity;
                        // Same band-level save as the "_h" branch, but written under "slider0" to
                        // "slider4".
                        mainActivity12.putIntPref("slider0", BandLevelConverter.convert(mainActivity13.maxBandLevel, mainActivity13.minBandLevel, bandLevel6, 50));
                        MainActivity mainActivity14 = mainActivity;
                        Equalizer equalizer7 = AudioEffects.equalizerEffect;
                        if (equalizer7 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("equalizerEffect");
                            throw null;
                        }
                        int bandLevel7 = equalizer7.getBandLevel((short) 1) * 100;
                        MainActivity mainActivity15 = mainActivity;
                        mainActivity14.putIntPref("slider1", BandLevelConverter.convert(mainActivity15.maxBandLevel, mainActivity15.minBandLevel, bandLevel7, 50));
                        MainActivity mainActivity16 = mainActivity;
                        Equalizer equalizer8 = AudioEffects.equalizerEffect;
                        if (equalizer8 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("equalizerEffect");
                            throw null;
                        }
                        int bandLevel8 = equalizer8.getBandLevel((short) 2) * 100;
                        MainActivity mainActivity17 = mainActivity;
                        mainActivity16.putIntPref("slider2", BandLevelConverter.convert(mainActivity17.maxBandLevel, mainActivity17.minBandLevel, bandLevel8, 50));
                        MainActivity mainActivity18 = mainActivity;
                        Equalizer equalizer9 = AudioEffects.equalizerEffect;
                        if (equalizer9 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("equalizerEffect");
                            throw null;
                        }
                        int bandLevel9 = equalizer9.getBandLevel((short) 3) * 100;
                        MainActivity mainActivity19 = mainActivity;
                        mainActivity18.putIntPref("slider3", BandLevelConverter.convert(mainActivity19.maxBandLevel, mainActivity19.minBandLevel, bandLevel9, 50));
                        MainActivity mainActivity20 = mainActivity;
                        Equalizer equalizer10 = AudioEffects.equalizerEffect;
                        if (equalizer10 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("equalizerEffect");
                            throw null;
                        }
                        int bandLevel10 = equalizer10.getBandLevel((short) 4) * 100;
                        MainActivity mainActivity21 = mainActivity;
                        mainActivity20.putIntPref("slider4", BandLevelConverter.convert(mainActivity21.maxBandLevel, mainActivity21.minBandLevel, bandLevel10, 50));
                    }
                }
                // The toast is shown before the refresh calls.
                String savedText = mainActivity.getString(R.string.save_snackbar);
                // Any throw earlier in the save skips this toast and the refresh, so the toast
                // appears only once every write above has run.
                Toast.makeText(mainActivity.activity, savedText, Toast.LENGTH_LONG).show();
                // After saving, the same four refresh calls run in the same order as the
                // profile-switch cases.
                mainActivity.restoreSettings();
                mainActivity.applyVisibilitySettings();
                mainActivity.applyEqualizerState();
                mainActivity.applyBandLevels();
                return;
            case 13:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                ContentBinding contentBinding37 = mainActivity.binding;
                if (contentBinding37 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reset only changes widgets. Nothing is written to preferences here, and no
                // refresh calls follow, so the stored values stay as they were until a save
                // through case 12.
                contentBinding37.settings.presetSpinner.setSelection(0);
                ContentBinding contentBinding38 = mainActivity.binding;
                if (contentBinding38 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Widgets are changed through setSelection, setChecked and setValue rather than
                // performClick, so, unlike case 11, no click listeners of these views are invoked.
                contentBinding38.navigation.equalizerSwitch.setChecked(false);
                ContentBinding contentBinding39 = mainActivity.binding;
                if (contentBinding39 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding39.settings.bassSwitch.setChecked(false);
                ContentBinding contentBinding40 = mainActivity.binding;
                if (contentBinding40 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The sliders go back to fixed values: bass 300, treble 700, virtualization 400.
                contentBinding40.settings.bassSlider.setValue(300.0f);
                ContentBinding contentBinding41 = mainActivity.binding;
                if (contentBinding41 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding41.settings.trebleSwitch.setChecked(false);
                ContentBinding contentBinding42 = mainActivity.binding;
                if (contentBinding42 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding42.settings.trebleSlider.setValue(700.0f);
                ContentBinding contentBinding43 = mainActivity.binding;
                if (contentBinding43 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding43.settings.virtualizationSwitch.setChecked(false);
                ContentBinding contentBinding44 = mainActivity.binding;
                if (contentBinding44 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // These three slider values are the only numbers reset writes; every switch is
                // simply unchecked and the spinner moved to its first entry.
                contentBinding44.settings.virtualizationSlider.setValue(400.0f);
                ContentBinding contentBinding45 = mainActivity.binding;
                if (contentBinding45 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reset also clears the volume, dnd, agc, aec and noise switches, which only the
                // "_h" save branch persists.
                contentBinding45.settings.volumeSwitch.setChecked(false);
                ContentBinding contentBinding46 = mainActivity.binding;
                if (contentBinding46 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding46.settings.dndSwitch.setChecked(false);
                ContentBinding contentBinding47 = mainActivity.binding;
                if (contentBinding47 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding47.settings.agcSwitch.setChecked(false);
                ContentBinding contentBinding48 = mainActivity.binding;
                if (contentBinding48 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding48.settings.aecSwitch.setChecked(false);
                ContentBinding contentBinding49 = mainActivity.binding;
                if (contentBinding49 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                contentBinding49.settings.nsSwitch.setChecked(false);
                String resetText = mainActivity.getString(R.string.reset_snackbar);
                Toast.makeText(mainActivity.activity, resetText, Toast.LENGTH_LONG).show();
                return;
            // Toggles power through the switch's own click, then decides about the reward timer
            // from the state that click left.
            case 14:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                ContentBinding contentBinding50 = mainActivity.binding;
                if (contentBinding50 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // performClick runs the switch's click handling synchronously, so the isChecked
                // test below sees the state that handling left.
                contentBinding50.navigation.powerSwitch.performClick();
                // With the switch now on, PLUS_VERSION true and NON_PLUS_VERSION false skip the
                // timer, while PLUS_VERSION true with NON_PLUS_VERSION true still start it.
                ContentBinding contentBinding51 = mainActivity.binding;
                if (contentBinding51 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The timer starts only when the switch has just been turned on, and either
                // PLUS_VERSION is false or NON_PLUS_VERSION is true. Missing keys default to false
                // and true, so a store with neither key starts the timer.
                if (contentBinding51.navigation.powerSwitch.isChecked() && (!PreferenceStore.getBoolean("PLUS_VERSION", false) || PreferenceStore.getBoolean("NON_PLUS_VERSION", true))) {
                    // Any earlier timer is cancelled before it is replaced, so at most one timer
                    // started here runs at a time.
                    CountDownTimer countDownTimer = mainActivity.rewardTimer;
                    // A null rewardTimer, as before the first start, simply skips the cancel.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    (mainActivity.rewardTimer = new RewardAdTimer(mainActivity, 0L, 1)).start();
                    // rewardTimer is assigned before start() runs, so a later click can cancel
                    // this timer; it is built with the activity, 0L and 1.
                    return;
                }
                // Turning the switch off, or version keys that rule the timer out, leaves any
                // running timer untouched.
                return;
            // Cases 15 to 20 and the default repeat case 0's install check, each with its own
            // package name and launch component.
            case 15:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                PackageManager packageManager2 = mainActivity.packageMngr;
                if (packageManager2 == null) {
                    // Same install-check pattern as case 0: the store listing when the package is
                    // absent, a direct component launch otherwise.
                    KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                    throw null;
                }
                try {
                    // The package name appears in the lookup, the store query and the component;
                    // all three must change together or the check and the launch would refer to
                    // different packages.
                    packageManager2.getPackageInfo("com.google.android.apps.youtube.music", 0);
                } catch (PackageManager.NameNotFoundException unused2) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.youtube.music")));
                    return;
                }
                // setFlags replaces any flags already on the intent rather than adding to them, so
                // FLAG_ACTIVITY_NEW_TASK is the only flag set; every launch in this method builds
                // its intent the same way.
                mainActivity.startActivity(new Intent().setComponent(new ComponentName("com.google.android.apps.youtube.music", "com.google.android.apps.youtube.music.activities.MusicActivity")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            // Cases 16 to 20 are case 15 with other package and component names: a missing package
            // ends at its store listing and an installed one at the named component.
            case 16:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                PackageManager packageManager3 = mainActivity.packageMngr;
                if (packageManager3 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                    throw null;
                }
                try {
                    packageManager3.getPackageInfo("com.spotify.music", 0);
                } catch (PackageManager.NameNotFoundException unused3) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.spotify.music")));
                    return;
                }
                mainActivity.startActivity(new Intent().setComponent(new ComponentName("com.spotify.music", "com.spotify.music.MainActivity")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 17:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                PackageManager packageManager4 = mainActivity.packageMngr;
                if (packageManager4 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                    throw null;
                }
                try {
                    packageManager4.getPackageInfo("com.apple.android.music", 0);
                } catch (PackageManager.NameNotFoundException unused4) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.apple.android.music")));
                    return;
                }
                mainActivity.startActivity(new Intent().setComponent(new ComponentName("com.apple.android.music", "com.apple.android.music.onboarding.activities.SplashActivity")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 18:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                PackageManager packageManager5 = mainActivity.packageMngr;
                if (packageManager5 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                    throw null;
                }
                try {
                    packageManager5.getPackageInfo("deezer.android.app", 0);
                } catch (PackageManager.NameNotFoundException unused5) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=deezer.android.app")));
                    return;
                }
                mainActivity.startActivity(new Intent().setComponent(new ComponentName("deezer.android.app", "com.deezer.android.activity.activity.LauncherActivity")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 19:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                PackageManager packageManager6 = mainActivity.packageMngr;
                if (packageManager6 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                    throw null;
                }
                try {
                    packageManager6.getPackageInfo("com.aspiro.tidal", 0);
                } catch (PackageManager.NameNotFoundException unused6) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.aspiro.tidal")));
                    return;
                }
                mainActivity.startActivity(new Intent().setComponent(new ComponentName("com.aspiro.tidal", "com.aspiro.wamp.LoginFragmentActivity")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 20:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                PackageManager packageManager7 = mainActivity.packageMngr;
                if (packageManager7 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                    throw null;
                }
                try {
                    packageManager7.getPackageInfo("com.netflix.mediaclient", 0);
                } catch (PackageManager.NameNotFoundException unused7) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.netflix.mediaclient")));
                    return;
                }
                mainActivity.startActivity(new Intent().setComponent(new ComponentName("com.netflix.mediaclient", "com.netflix.mediaclient.ui.launch.NetflixComLaunchActivity")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            // Every actionId not matched above lands here, including negative ids and ids above
            // 20. Any unmapped id therefore opens this app or its store listing.
            default:
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                PackageManager packageManager8 = mainActivity.packageMngr;
                if (packageManager8 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                    throw null;
                }
                try {
                    packageManager8.getPackageInfo("com.hbo.hbonow", 0);
                } catch (PackageManager.NameNotFoundException unused8) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.hbo.hbonow")));
                    return;
                }
                mainActivity.startActivity(new Intent().setComponent(new ComponentName("com.hbo.hbonow", "com.hbo.hbonow.go.LaunchActivity")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
        }
    }
}
