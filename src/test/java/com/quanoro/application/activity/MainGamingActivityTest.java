/*
 * Robolectric tests of the gaming activity's own controls. Each test works on a fresh activity
 * that start() has taken through setup, together with the app's default SharedPreferences. Clicks
 * on the binding's switches, sliders and cards are checked against the stored keys with the
 * _gaming suffix, the service and activity intents that were started, and the shared AudioEffects
 * state. Tests that need a restart first destroy the controller and then build a second activity,
 * so stored values are read back in a fresh onCreate.
 */
package com.quanoro.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import androidx.preference.PreferenceManager;
import app.effects.AudioEffects;
import com.quanoro.application.service.SoundServiceGaming;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.DeviceSetup;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import ui.binding.FooterBinding;

/** The gaming screen's jobs: power and its service, stored switches, profiles, game tiles, back to main. */
@RunWith(RobolectricTestRunner.class)
public class MainGamingActivityTest {
  private ActivityController<MainGamingActivity> controller;
  private MainGamingActivity activity;
  /**
   * These are the same default SharedPreferences the activity writes to, and the tests read them
   * directly to check the stored keys.
   */
  private SharedPreferences prefs;

  @Before
  public void start() {
    DeviceSetup.providers();
    controller = Robolectric.buildActivity(MainGamingActivity.class).setup();
    activity = controller.get();
    prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
  }

  private Intent nextService() {
    // Pops the oldest service start recorded on the application shadow, so successive calls return
    // the starts in order.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
  }

  @Test
  public void powerStartsAndStopsTheGamingServiceAndStoresItsKey() {
    activity.binding.navigation.powerSwitch.performClick();
    Intent started = nextService();
    assertEquals(SoundServiceGaming.class.getName(), started.getComponent().getClassName());
    assertEquals("com.quanoro.application.action.startforeground", started.getAction());
    assertTrue(prefs.getBoolean("power_gaming", false));
    // Only the gaming key is written; the main screen's power key stays absent.
    assertFalse(prefs.contains("power"));

    // A second click toggles the switch back and sends the stop action to the same service.
    activity.binding.navigation.powerSwitch.performClick();
    assertEquals("com.quanoro.application.action.stopforeground", nextService().getAction());
    assertFalse(prefs.getBoolean("power_gaming", true));
  }

  @Test
  public void theHeadsetModeIsStoredAndRestoredOnTheNextStart() {
    activity.binding.navigation.headsetModeSwitch.performClick();
    assertTrue(prefs.getBoolean("headsetmode_gaming", false));
    // Tearing the first activity all the way down makes the second one get its switch state from
    // storage rather than from live views.
    controller.pause().stop().destroy();

    MainGamingActivity again = Robolectric.buildActivity(MainGamingActivity.class).setup().get();
    assertTrue(again.binding.navigation.headsetModeSwitch.isChecked());
    assertEquals(android.view.View.VISIBLE, again.binding.footer.headsetArea.getVisibility());
  }

  @Test
  public void aSavedValueEqualToTheLayoutsReachesTheEffectAfterARestart() {
    controller.pause().stop().destroy();
    // commit() writes synchronously, so the stored values are in place before the new activity's
    // onCreate runs. The stored bass strength of 300 is the value the test then expects to find on
    // the effect.
    prefs.edit().putBoolean("power_gaming", true).putBoolean("bass_gaming", true).putInt("slider_bass_gaming", 300).commit();
    // Setting the shared effect to 0 first means that a reading of 300 can only come from the
    // restart applying the stored value.
    AudioEffects.getBassEffect().setStrength((short) 0); // as a new process's effect starts
    MainGamingActivity again = Robolectric.buildActivity(MainGamingActivity.class).setup().get();
    assertEquals(300, AudioEffects.getBassEffect().getRoundedStrength());
    assertTrue(AudioEffects.getBassEffect().getEnabled());
    // No treble_gaming key is stored, and the treble slider is expected to come up disabled.
    assertFalse(again.binding.footer.trebleSlider.isEnabled());
  }

  @Test
  public void saveAndResetKeepEachProfileApart() {
    FooterBinding footer = activity.binding.footer;
    // Speaker profile: treble on at 900.
    footer.trebleSwitch.setChecked(true);
    footer.trebleSlider.setValue(900f);
    // Saving while the speaker card is active writes the plain _gaming keys, without the _h part.
    footer.saveButton.performClick();
    assertTrue(prefs.getBoolean("treble_gaming", false));
    assertEquals(900, prefs.getInt("slider_treble_gaming", 0));

    // Headset profile (its card): bass and noise suppression on.
    footer.headsetModeCard.performClick();
    // Choosing the headset card also checks the navigation's headset switch and loads that
    // profile, in which treble is off.
    assertTrue(activity.binding.navigation.headsetModeSwitch.isChecked());
    assertFalse(footer.trebleSwitch.isChecked());
    footer.bassSwitch.setChecked(true);
    footer.nsSwitch.setChecked(true);
    footer.saveButton.performClick();
    assertTrue(prefs.getBoolean("bass_h_gaming", false));
    assertTrue(prefs.getBoolean("ns_h_gaming", false));
    // treble_h_gaming is read with a default of true, so reading false proves the key was written
    // as false and not merely left out.
    assertFalse(prefs.getBoolean("treble_h_gaming", true));

    // Reset clears the screen only; the stored profile comes back with the speaker card.
    footer.resetButton.performClick();
    assertFalse(footer.bassSwitch.isChecked());
    assertFalse(footer.nsSwitch.isChecked());
    assertTrue(prefs.getBoolean("bass_h_gaming", false));
    // Switching back to the speaker card reloads the speaker profile. The exact-match delta of 0f
    // requires the slider to return to exactly 900.
    footer.speakerModeCard.performClick();
    assertTrue(footer.trebleSwitch.isChecked());
    assertEquals(900f, footer.trebleSlider.getValue(), 0f);
  }

  @Test
  public void aGameTileOpensTheGameWhenInstalledElseItsStorePage() {
    // While the game's package is not installed, the tile opens the store page for that package id
    // instead.
    activity.binding.pubgMobileGame.performClick();
    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals("https://play.google.com/store/apps/details?id=com.tencent.ig", store.getDataString());

    // Once the package is installed, the same click launches the game's splash activity. NEW_TASK
    // must be the only flag on that intent.
    DeviceSetup.install("com.tencent.ig");
    activity.binding.pubgMobileGame.performClick();
    Intent launch = shadowOf(activity).getNextStartedActivity();
    assertEquals("com.epicgames.ue4.SplashActivity", launch.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, launch.getFlags());
  }

  @Test
  public void maxVolumeTakesTheStreamToThePhonesMaximum() {
    // A headset plug broadcast with state 1 is sent and the looper drained, so the activity's
    // receiver has run before the volume switch is used.
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 1));
    ShadowLooper.idleMainLooper();
    // The shadow's maximum for the stream is set to 25. Checking the switch must then raise
    // STREAM_MUSIC to that maximum while the slider reads 15.
    shadowOf(AudioEffects.audioManager).setStreamMaxVolume(25);
    activity.binding.footer.volumeSwitch.setChecked(true);
    assertEquals(25, AudioEffects.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    assertEquals(15f, activity.binding.footer.volumeSlider.getValue(), 0f);
  }

  @Test
  public void theMusicCardGoesBackToTheMainScreen() {
    activity.binding.header.gamingCard.performClick();
    // Idling first lets any work queued by the click run before the next started activity is read.
    ShadowLooper.idleMainLooper();
    assertEquals(MainActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }
}
