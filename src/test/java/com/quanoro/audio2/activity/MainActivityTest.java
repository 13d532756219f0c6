/*
 * Tests the audio2 MainActivity under Robolectric. Tests store the preferences they need before
 * calling start(), then drive the switches through binding and check the shared AudioEffects
 * objects, the recorded service starts, billing and the licence dialog. The controller field ties
 * start() to the @After hook, which pauses, stops and destroys the last screen start() built.
 * Static device state changed by a test, such as the equalizer band count or test purchases, is
 * restored in finally so later tests see the defaults.
 */
package com.quanoro.audio2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import androidx.preference.PreferenceManager;
import app.effects.AudioEffects;
import com.android.billingclient.api.BillingClient;
import prefs.PreferenceStore;
import com.quanoro.audio2.notification.NotificationService;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.DeviceEqualizer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * The screen applies its theme on resume, which may recreate it: the controller holds the current
   * one. "dark_mode" off picks the light theme, the one the program's screens (left over from other
   * tests) force on start, so the two never recreate each other.
   */
  private MainActivity start() {
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putBoolean("dark_mode", false).commit();
    // setup() runs the lifecycle up to resumed and visible; idling the main looper afterwards runs
    // work posted during it before the current instance is read from the controller.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    ShadowLooper.idleMainLooper();
    return controller.get();
  }

  private ActivityController<MainActivity> controller;

  /** Destroyed, so that no later test's theme change recreates it (its receiver is this test's). */
  @After
  public void destroy() {
    if (controller != null) controller.pause().stop().destroy();
  }

  @Test
  public void powerRunsTheSavedEffectsAndTheNotificationService() {
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putBoolean("bass", true).commit();
    MainActivity main = start();
    // The saved bass preference shows in the switch, yet the bass effect stays disabled while
    // power is off.
    assertTrue(main.binding.layoutTwo.bass.isChecked());
    assertFalse(AudioEffects.getBassEffect().getEnabled());

    // Power on is stored in PreferenceStore, enables the saved bass effect and starts
    // NotificationService in the foreground; getNextStartedService removes each intent it returns,
    // so the later call reads the stop request.
    main.binding.layoutMode.power.setChecked(true);
    assertTrue(PreferenceStore.getBoolean("power", false));
    assertTrue(AudioEffects.getBassEffect().getEnabled());
    Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
    assertEquals("com.quanoro.notificationservice.action.startforeground", service.getAction());

    // Power off disables the bass effect again and sends the stop-foreground action as the next
    // recorded service start.
    main.binding.layoutMode.power.setChecked(false);
    assertFalse(AudioEffects.getBassEffect().getEnabled());
    assertEquals("com.quanoro.notificationservice.action.stopforeground",
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
    main.finish(); // its two-minute ad timer then does nothing in a later test
  }

  @Test
  public void savedHeadsetModeMakesTheGainControlSwitchWork() {
    // Registers an automatic gain control descriptor in the shadow's list of effects, so a query
    // for available effects can find one.
    ShadowAudioEffect.addEffect(new AudioEffect.Descriptor(AudioEffect.EFFECT_TYPE_AGC.toString(),
        "00000000-0000-0000-0000-000000000001", AudioEffect.EFFECT_INSERT, "AGC", "device"));
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putBoolean("headsetmode", true).commit();
    MainActivity main = start();
    // With headset mode saved, checking agc must enable the shared automaticGainControl.
    main.binding.layoutTwo.agc.setChecked(true);
    assertTrue(AudioEffects.automaticGainControl.getEnabled());
    main.finish();
  }

  @Test
  public void aSixBandEqualizerOpensWithItsFiveSliders() {
    // bands is a static field of the equalizer shadow; it is reset to 5 in finally so that a
    // failed assertion does not leave six bands for later tests.
    DeviceEqualizer.bands = 6;
    try {
      MainActivity main = start();
      // Index 4 is the fifth slider, and it must open at 50 when the device reports six bands.
      assertEquals(50f, main.getEqualizerSliders()[4].getValue(), 0f);
      main.finish();
    } finally {
      DeviceEqualizer.bands = 5;
    }
  }

  @Test
  public void theStoreTurnsTheAdsOffOnlyForAnOwnedPurchase() {
    MainActivity main = start();
    assertFalse(main.getAdsDisabled());
    try {
      // An owned purchase is recorded with BillingClient after the screen has started; idling the
      // main looper lets any posted purchase callback run before the ads flag is read.
      BillingClient.addTestPurchase();
      ShadowLooper.idleMainLooper();
      assertTrue(main.getAdsDisabled());
    } finally {
      // Cleared in finally so that the purchase never reaches another test.
      BillingClient.clearTestPurchases();
      main.finish();
    }
  }

  @Test
  public void theRefusedLicenceShowsItsDialogWhoseButtonClosesTheScreen() {
    MainActivity main = start();
    // Starting the screen alone must raise the refused-licence dialog; getLatestDialog returns the
    // most recent dialog the shadow recorded.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling runs any work the button's handler posted before isFinishing is checked.
    ShadowLooper.idleMainLooper();
    assertTrue(main.isFinishing());
  }
}
