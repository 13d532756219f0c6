/*
 * Robolectric tests that start the gaming activity, change the device's connectivity through
 * DeviceSetup, and then read the dialog, the stored preference flags and the binding state that
 * result. Each test goes through start(), which builds and sets up the activity and drains the
 * main looper so queued work has run before any assertion. latestDialogTitle() then reads the
 * title of the newest AlertDialog. AdDelivery's load-failure switch is static, so tearDown turns
 * it off after every test and a failing-load test cannot leak into the next one.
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

/** The free build's side of the gaming screen: the connectivity observer, its dialogs and the ads; none for the paid package. */
@RunWith(RobolectricTestRunner.class)
public class MainGamingActivityAdsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    // Runs before each test and ahead of any activity start, so every test begins from the same
    // DeviceSetup state.
    DeviceSetup.providers();
  }

  @After
  public void tearDown() {
    AdDelivery.setLoadsFail(false);
  }

  private MainGamingActivity start() {
    MainGamingActivity activity = Robolectric.buildActivity(MainGamingActivity.class).setup().get();
    // Without this idle, work that the activity queued on the main looper during setup would not
    // have run yet when the tests read its state.
    ShadowLooper.idleMainLooper();
    return activity;
  }

  private String latestDialogTitle() {
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // A dismissed dialog fails here, so the title of a closed dialog cannot pass as the one on
    // screen. If no dialog was shown at all, the cast gives null and this call throws a
    // NullPointerException.
    assertTrue(dialog.isShowing());
    // AppCompat's AlertDialog keeps its title in the androidx alertTitle view, not in an android.R
    // id, so that is the id to look up.
    return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
  }

  @Test
  public void goingOfflineShowsTheOnlineDialogAndStoresPowerAndTheModesEffectsOff() {
    // The gaming keys and the main screen's power key are all set on before start, so the test can
    // tell which of them going offline turns off.
    PreferenceStore.putBoolean("power_gaming", true);
    PreferenceStore.putBoolean("headsetmode_gaming", true);
    PreferenceStore.putBoolean("bass_h_gaming", true);
    PreferenceStore.putBoolean("power", true);
    MainGamingActivity activity = start();
    // The switch to offline comes after the activity is running, so the activity's connectivity
    // observer sees the change.
    DeviceSetup.network(false);
    assertEquals(app.getString(R.string.app_online_dialog_title), latestDialogTitle());
    assertFalse(PreferenceStore.isEnabled("power_gaming"));
    assertFalse(PreferenceStore.isEnabled("bass_h_gaming"));
    // The main screen's stored power is left alone.
    assertTrue(PreferenceStore.isEnabled("power"));
    assertFalse(activity.binding.navigation.powerSwitch.isChecked());
    assertFalse(activity.binding.footer.bassSwitch.isChecked());
    assertFalse(activity.binding.footer.bassSwitch.isClickable());
  }

  @Test
  public void withThePaidPackageThereIsNoAdContainerAndPowerTurnsOnAtOnce() {
    // The paid package is installed and the application's onCreate runs again before the activity
    // is built, so the paid check runs with the package present.
    DeviceSetup.install("com.quanoro.gamesound.paid");
    app.onCreate();
    MainGamingActivity activity = start();
    DeviceSetup.network(true);
    assertEquals(View.GONE, activity.binding.header.adContainer.getVisibility());
    activity.binding.actionButton.performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(activity.binding.navigation.powerSwitch.isChecked());
    assertTrue(PreferenceStore.isEnabled("power_gaming"));
    // On the paid path the click turns power on directly and no reward timer is created.
    assertNull(activity.rewardTimer);
  }

  @Test
  public void theInterstitialShowsAfterAnEffectSwitch() {
    // The probe answers true before start and the network is turned on afterwards; only then is an
    // interstitial expected to be loaded.
    OnlineProbe.answer(true);
    MainGamingActivity activity = start();
    DeviceSetup.network(true);
    assertNotNull(activity.interstitialAd);
    activity.binding.footer.bassSwitch.performClick();
    ShadowLooper.idleMainLooper();
    // Shown and dismissed: GamingFullScreenAdCallback drops it.
    assertNull(activity.interstitialAd);
  }

  @Test
  public void aFailedAdLoadShowsTheBlockerDialogAndStoresItsFlag() {
    OnlineProbe.answer(true);
    MainGamingActivity activity = start();
    // Loads are made to fail after start but before the network comes up, so the loads that follow
    // the network change are the ones that fail.
    AdDelivery.setLoadsFail(true);
    DeviceSetup.network(true);
    assertNull(activity.rewardedInterstitialAd);
    assertEquals(activity.getString(R.string.app_blocker_dialog_title), latestDialogTitle());
    // Besides showing, the blocker dialog leaves the open_dialog flag set in the store.
    assertTrue(PreferenceStore.isEnabled("open_dialog"));
  }
}
