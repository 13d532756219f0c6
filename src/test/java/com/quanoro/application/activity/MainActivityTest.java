/*
 * Exercises the main screen's effect controls under Robolectric with device providers faked: power
 * and the foreground service, restoring saved slider values, the equalizer bands and presets,
 * saving under the headset-mode keys, reset, the hide options, the headset-plug handlers and the
 * music app tiles. Each test writes preferences before starting the activity, then drives the
 * controls and checks the preference store, the shared AudioEffects objects and the intents the
 * activity starts.
 */
package com.quanoro.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import app.effects.AudioEffects;
import prefs.PreferenceStore;
import com.google.android.material.slider.Slider;
import com.quanoro.application.service.SoundService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.DeviceSetup;
import org.quanoro.android.musicfx.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final Context app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    DeviceSetup.providers();
  }

  /**
   * Idling after setup lets work posted during creation finish before a test reads the controls.
   */
  private static MainActivity start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    return activity;
  }

  /** Opens the effects panel from the mode chooser, as a tap on the speaker card does. */
  private static MainActivity startInPanel() {
    MainActivity activity = start();
    activity.binding.header.speakerCard.performClick();
    ShadowLooper.idleMainLooper();
    return activity;
  }

  @Test
  public void powerOnStartsTheServiceAndTheEffectsOffStopsIt() {
    PreferenceStore.putBoolean("bass", true);
    MainActivity activity = start();
    // Bass is stored on but power starts off, so the effect stays disabled until the power switch
    // turns on.
    assertFalse(AudioEffects.bassEffect.getEnabled());
    activity.binding.navigation.powerSwitch.setChecked(true);
    assertTrue(PreferenceStore.isEnabled("power"));
    assertTrue(AudioEffects.bassEffect.getEnabled());
    // Power on starts the sound service with the start-foreground action; power off sends the stop
    // action and disables the effect again.
    Intent started = shadowOf(activity).getNextStartedService();
    assertEquals(SoundService.class.getName(), started.getComponent().getClassName());
    assertEquals("com.quanoro.application.action.startforeground", started.getAction());
    activity.binding.navigation.powerSwitch.setChecked(false);
    assertFalse(AudioEffects.bassEffect.getEnabled());
    assertEquals("com.quanoro.application.action.stopforeground", shadowOf(activity).getNextStartedService().getAction());
  }

  @Test
  public void aSavedValueEqualToTheLayoutsReachesTheEffectAfterARestart() {
    PreferenceStore.putBoolean("power", true);
    PreferenceStore.putBoolean("treble", true);
    // 700 matches the layout's treble value, so restoring it moves nothing on screen; the effect's
    // gain is zeroed first to show that the restart still pushes 700 to the effect.
    PreferenceStore.getPreferences().edit().putInt("slider_treble", 700).commit();
    AudioEffects.create(app);
    AudioEffects.trebleEffect.setTargetGain(0); // as a new process's effect starts
    MainActivity activity = start();
    assertEquals(700f, AudioEffects.trebleEffect.getTargetGain(), 0f);
    assertTrue(AudioEffects.trebleEffect.getEnabled());
    // Bass was never stored as on, so its slider is disabled.
    assertFalse(activity.binding.settings.bassSlider.isEnabled());
  }

  @Test
  public void movingABandStoresItsLevelAndSelectsTheUserPreset() {
    PreferenceStore.putBoolean("equalizer", true);
    MainActivity activity = startInPanel();
    Slider band = activity.bandSliders[1];
    long now = SystemClock.uptimeMillis();
    // x sits one pixel inside the track's right end, so the tap lands close to the band's maximum.
    float x = band.getWidth() - band.getPaddingEnd() - 1;
    band.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, band.getHeight() / 2f, 0));
    band.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, band.getHeight() / 2f, 0));
    ShadowLooper.idleMainLooper();
    // The slider value passes 90 and the effect's band level for index 1 passes 1200.
    assertTrue(band.getValue() > 90);
    assertTrue(AudioEffects.equalizerEffect.getBandLevel((short) 1) > 1200);
    // The user preset is the last of the preset names; moving a band selects it both in the field
    // and in the spinner.
    int userProfile = activity.presetNames.size() - 1;
    assertEquals(userProfile, activity.selectedPreset);
    assertEquals(userProfile, activity.binding.settings.presetSpinner.getSelectedItemPosition());
  }

  @Test
  public void choosingAPresetSelectsItOnTheEqualizer() {
    MainActivity activity = startInPanel();
    // Spinner position 2 sets both the activity's selection and the equalizer's current preset to
    // 2.
    activity.binding.settings.presetSpinner.setSelection(2);
    ShadowLooper.idleMainLooper();
    assertEquals(2, activity.selectedPreset);
    assertEquals(2, AudioEffects.equalizerEffect.getCurrentPreset());
  }

  @Test
  public void saveInHeadsetModeWritesTheHeadsetKeysThatARestartReadsBack() {
    MainActivity activity = startInPanel();
    // With headset mode on, save writes the _h keys: bass_h, volume_h and slider_bass_h at 555,
    // while the speaker key bass stays off.
    activity.binding.navigation.headsetModeSwitch.setChecked(true);
    activity.binding.settings.bassSwitch.setChecked(true);
    activity.binding.settings.bassSlider.setValue(555f);
    activity.binding.settings.volumeSwitch.setChecked(true);
    activity.binding.settings.saveButton.performClick();
    assertTrue(PreferenceStore.isEnabled("bass_h"));
    assertTrue(PreferenceStore.isEnabled("volume_h"));
    assertEquals(555, PreferenceStore.getPreferences().getInt("slider_bass_h", 0));
    assertFalse(PreferenceStore.isEnabled("bass"));
    assertEquals(app.getString(R.string.save_snackbar), ShadowToast.getTextOfLatestToast());

    // A fresh start reads those keys back, restoring the headset mode, both switches and the 555
    // slider value.
    MainActivity restarted = start();
    assertTrue(restarted.binding.navigation.headsetModeSwitch.isChecked());
    assertTrue(restarted.binding.settings.bassSwitch.isChecked());
    assertTrue(restarted.binding.settings.volumeSwitch.isChecked());
    assertEquals(555f, restarted.binding.settings.bassSlider.getValue(), 0f);
  }

  @Test
  public void resetChangesTheControlsAndSavesNothing() {
    PreferenceStore.putBoolean("bass", true);
    MainActivity activity = startInPanel();
    activity.binding.settings.bassSlider.setValue(900f);
    // Reset turns bass off, puts its slider at 300 and the preset spinner at 0 on screen only: the
    // stored bass flag stays on and no slider value is written.
    activity.binding.settings.resetButton.performClick();
    assertFalse(activity.binding.settings.bassSwitch.isChecked());
    assertEquals(300f, activity.binding.settings.bassSlider.getValue(), 0f);
    assertEquals(0, activity.binding.settings.presetSpinner.getSelectedItemPosition());
    assertTrue(PreferenceStore.isEnabled("bass"));
    assertFalse(PreferenceStore.getPreferences().contains("slider_bass"));
    assertEquals(app.getString(R.string.reset_snackbar), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void theHideOptionsHideTheirControls() {
    // Hiding the equalizer and bass removes the equalizer area, the bass switch and its slider,
    // while treble, not hidden, stays visible.
    PreferenceStore.putBoolean("hide_equalizer", true);
    PreferenceStore.putBoolean("hide_bass", true);
    MainActivity activity = startInPanel();
    assertEquals(View.GONE, activity.binding.settings.equalizerArea.getVisibility());
    assertEquals(View.GONE, activity.binding.settings.bassSwitch.getVisibility());
    assertEquals(View.GONE, activity.binding.settings.bassSlider.getVisibility());
    assertEquals(View.VISIBLE, activity.binding.settings.trebleSwitch.getVisibility());
  }

  @Test
  public void theHeadsetPlugInstallsTheMaxVolumeAndDoNotDisturbHandlers() {
    MainActivity activity = start();
    AudioManager audio = AudioEffects.audioManager;
    // Before any headset plug event, turning the volume switch on leaves the music stream at 4.
    audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
    activity.binding.settings.volumeSwitch.setChecked(true);
    assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    activity.binding.settings.volumeSwitch.setChecked(false);

    // After a headset plug broadcast with state 1 and a maximum of 25 steps, the switch raises the
    // stream to 25 while the slider reads 15.
    app.sendBroadcast(new Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 1));
    ShadowLooper.idleMainLooper();
    shadowOf(audio).setStreamMaxVolume(25); // a phone with 25 steps
    activity.binding.settings.volumeSwitch.setChecked(true);
    assertEquals(25, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    assertEquals(15f, activity.binding.settings.volumeSlider.getValue(), 0f);
    // Without policy access the switch opens its settings page and turns itself off again.
    activity.binding.settings.dndSwitch.setChecked(true);
    assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    assertFalse(activity.binding.settings.dndSwitch.isChecked());
    // With access, on lets only alarms through and off lets everything through again.
    NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // Policy access is granted through the shadow so the switch can set the interruption filter.
    shadowOf(notifications).setNotificationPolicyAccessGranted(true);
    activity.binding.settings.dndSwitch.setChecked(true);
    assertEquals(NotificationManager.INTERRUPTION_FILTER_ALARMS, notifications.getCurrentInterruptionFilter());
    activity.binding.settings.dndSwitch.setChecked(false);
    assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notifications.getCurrentInterruptionFilter());
  }

  @Test
  public void theEqualizerSwitchLeavesTheEffectOffWhilePowerIsOff() {
    MainActivity activity = startInPanel();
    // The switch readies the equalizer and enables its band sliders, but the effect stays off
    // because power was never turned on.
    activity.binding.navigation.equalizerSwitch.setChecked(true);
    assertTrue(activity.equalizerReady);
    assertTrue(activity.bandSliders[0].isEnabled());
    assertFalse(AudioEffects.equalizerEffect.getEnabled());
  }

  @Test
  public void aMusicAppTileOpensTheAppWhenInstalledElseItsStorePage() {
    MainActivity activity = start();
    // With the package not installed the tile opens its store page; once installed, the same tap
    // starts the app's main activity.
    activity.binding.spotifyApp.performClick();
    assertEquals("https://play.google.com/store/apps/details?id=com.spotify.music",
        shadowOf(activity).getNextStartedActivity().getDataString());
    DeviceSetup.install("com.spotify.music");
    activity.binding.spotifyApp.performClick();
    assertEquals("com.spotify.music.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }
}
