/*
 * Runs the main screen under Robolectric with device providers faked, changing the network, the
 * online probe, the installed packages and whether ad loads fail, then checks the dialogs shown,
 * the stored preferences and the ad fields the activity holds.
 */
package com.quanoro.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import prefs.PreferenceStore;
import com.google.android.gms.ads.AdDelivery;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.DeviceSetup;
import org.quanoro.android.musicfx.OnlineProbe;
import org.quanoro.android.musicfx.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The free build's side of the main screen: the connectivity observer, its dialogs, the ads and the review prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityAdsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    DeviceSetup.providers();
  }

  @After
  public void tearDown() {
    // Ad-load failure is a static switch, so it is cleared after every test to keep it from
    // carrying into the next one.
    AdDelivery.setLoadsFail(false);
  }

  private MainActivity start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    return activity;
  }

  /**
   * Asserts the latest dialog is showing and returns its title text, read from the AppCompat alert
   * title view.
   */
  private String latestDialogTitle() {
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
  }

  @Test
  public void goingOfflineShowsTheOnlineDialogAndStoresPowerAndTheModesEffectsOff() {
    PreferenceStore.putBoolean("power", true);
    PreferenceStore.putBoolean("bass", true);
    MainActivity activity = start();
    // Losing the network shows the online dialog and turns power and the mode's effects off both
    // in the store and on screen; the bass switch also stops taking clicks.
    DeviceSetup.network(false);
    assertEquals(app.getString(R.string.app_online_dialog_title), latestDialogTitle());
    assertFalse(PreferenceStore.isEnabled("power"));
    assertFalse(PreferenceStore.isEnabled("bass"));
    assertFalse(activity.binding.navigation.powerSwitch.isChecked());
    assertFalse(activity.binding.settings.bassSwitch.isChecked());
    assertFalse(activity.binding.settings.bassSwitch.isClickable());
  }

  @Test
  public void aPlusUserSeesNoAdContainerAndPowerTurnsOnAtOnce() {
    // The plus package plus a rerun onCreate make this a plus user.
    DeviceSetup.install("com.quanoro.plus");
    app.onCreate();
    MainActivity activity = start();
    DeviceSetup.network(true);
    assertEquals(View.GONE, activity.binding.header.adContainer.getVisibility());
    activity.binding.actionButton.performClick();
    // For a plus user the action button turns power on directly, and no reward timer is created.
    assertTrue(activity.binding.navigation.powerSwitch.isChecked());
    assertTrue(PreferenceStore.isEnabled("power"));
    assertNull(activity.rewardTimer);
  }

  @Test
  public void theInterstitialShowsAfterAnEffectSwitchForFreeUsers() {
    OnlineProbe.answer(true);
    MainActivity activity = start();
    DeviceSetup.network(true);
    // With the probe answering yes no dialog is raised, the banner holds a child ad and an
    // interstitial is loaded before any effect switch.
    assertNull(ShadowDialog.getLatestDialog());
    assertNotNull(activity.bannerAdView.getChildAt(0));
    assertNotNull(activity.interstitialAd);
    activity.binding.settings.bassSwitch.setChecked(true);
    ShadowLooper.idleMainLooper();
    // Shown and dismissed: MainFullScreenAdCallback drops the ad.
    assertNull(activity.interstitialAd);
  }

  @Test
  public void aFailedAdLoadShowsTheBlockerDialog() {
    PreferenceStore.setOpenDialog(true); // as the offline dialog leaves it
    OnlineProbe.answer(true);
    // Every ad load fails from here on, so with the network up the blocker dialog is what shows.
    AdDelivery.setLoadsFail(true);
    start();
    DeviceSetup.network(true);
    assertEquals(app.getString(R.string.app_blocker_dialog_title), latestDialogTitle());
  }

  @Test
  public void leavingAsksForAReviewThenFinishes() {
    MainActivity activity = start();
    // A back press starts the leave path; five idle seconds let the review step run before the
    // activity is finishing.
    activity.getOnBackPressedDispatcher().onBackPressed();
    ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
    assertTrue(activity.isFinishing());
  }
}
