/*
 * Tests the audioenhancer MainActivity with the DevicePresets shadow, so presets change band
 * levels as they would on a device. The tests cover the navigation rail screens, a preset's levels
 * and saved position, the power switch gating the effect switches, a six-band device, the release
 * of replaced effects, and the balancer's range. The effects are static objects on
 * MainActivity.Companion, so a screen built later replaces them.
 */
package com.quanoro.audioenhancer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.DeviceEqualizer;
import org.quanoro.android.musicfx.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePresets.class)
public class MainActivityTest {
  /**
   * JUnit creates a new test instance for each method, so every test gets a freshly set-up
   * activity.
   */
  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

  @Test
  public void theNavigationRailSwitchesBetweenPresetsAndUserScreen() {
    activity.getNavigationRail().setSelectedItemId(R.id.user);
    assertEquals(View.VISIBLE, activity.getUserScreen().getVisibility());
    assertEquals(View.GONE, activity.getPresetsScreen().getVisibility());
    activity.getNavigationRail().setSelectedItemId(R.id.presets);
    assertEquals(View.GONE, activity.getUserScreen().getVisibility());
    assertEquals(View.VISIBLE, activity.getPresetsScreen().getVisibility());
  }

  @Test
  public void aPresetAppliesItsLevels() {
    // The spinner reports its selection through a listener; idling the main looper lets that
    // report run before the levels are read.
    activity.getPresetSpinner().setSelection(1);
    ShadowLooper.idleMainLooper();
    // The device's preset 1 raises band 0 by 900 millibels: 80 on the 0..100 slider.
    assertEquals(900, MainActivity.Companion.getEqualizer().getBandLevel((short) 0));
    assertEquals(80f, activity.getBandSliders()[0].getValue(), 0f);
    // The position is saved as spinnerpos in the default preferences file, whose name is the
    // package name plus _preferences.
    assertEquals(1, activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0).getInt("spinnerpos", 0));
  }

  @Test
  public void powerTurnsTheEffectsOnAndOff() {
    // Effect switches checked while power is off only record the choice; the equalizer stays
    // disabled until power is turned on.
    activity.getEqualizerSwitch().setChecked(true);
    activity.getSurroundSwitch().setChecked(true);
    assertFalse(MainActivity.Companion.getEqualizer().getEnabled());
    activity.getPowerSwitch().setChecked(true);
    assertTrue(MainActivity.Companion.getEqualizer().getEnabled());
    assertTrue(MainActivity.Companion.getVirtualizer().getEnabled());
    // BassBoost stays off because its switch was never checked.
    assertFalse(MainActivity.Companion.getBassBoost().getEnabled());
    activity.getPowerSwitch().setChecked(false);
    assertFalse(MainActivity.Companion.getEqualizer().getEnabled());
    assertFalse(MainActivity.Companion.getVirtualizer().getEnabled());
  }

  @Test
  public void aSixBandEqualizerKeepsTheEqualizerShown() {
    // The static band count is set before the six-band screen is built and is reset in finally.
    DeviceEqualizer.bands = 6;
    try {
      MainActivity six = Robolectric.buildActivity(MainActivity.class).setup().get();
      assertEquals(View.VISIBLE, six.getEqualizerLayout().getVisibility());
    } finally {
      DeviceEqualizer.bands = 5;
    }
  }

  @Test
  public void aRecreatedScreenReleasesTheEffectsItReplaces() {
    // The first screen's Equalizer is kept; after recreate, using it must throw
    // IllegalStateException, which an AudioEffect does once released.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    Equalizer first = MainActivity.Companion.getEqualizer();
    controller.recreate();
    assertThrows(IllegalStateException.class, first::getEnabled); // released
  }

  @Test
  public void aHighVolumeOnTwentyFiveStepsFitsTheBalancer() {
    // The stream maximum is set to 25 steps and the music volume to 20 before a new screen is
    // built, so that screen reads them during setup.
    AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    shadowOf(audio).setStreamMaxVolume(25);
    audio.setStreamVolume(AudioManager.STREAM_MUSIC, 20, 0);
    MainActivity loud = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Drawing onto an offscreen 400 by 100 bitmap runs the slider's draw pass, where a value that
    // does not fit its range or step would surface before the value check.
    loud.getBalancerSeek().draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));
    assertEquals(20f, loud.getBalancerSeek().getValue(), 0f);
  }
}
