package com.quanoro.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import prefs.PreferenceStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.DeviceSetup;
import org.quanoro.android.musicfx.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The connectivity observer on the gaming screen: offline for free users, no ads for the paid package. */
@RunWith(RobolectricTestRunner.class)
public class MainGamingActivityOnlineTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    DeviceSetup.providers();
  }

  private MainGamingActivity start() {
    MainGamingActivity activity = Robolectric.buildActivity(MainGamingActivity.class).setup().get();
    ShadowLooper.idleMainLooper();
    return activity;
  }

  /** The system's connectivity broadcast, online (the device's default network) or offline. */
  private void connectivity(boolean online) {
    if (!online) {
      shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void goingOfflineShowsTheOnlineDialogAndStoresPowerAndTheModesEffectsOff() {
    PreferenceStore.putBoolean("power_gaming", true);
    PreferenceStore.putBoolean("headsetmode_gaming", true);
    PreferenceStore.putBoolean("bass_h_gaming", true);
    PreferenceStore.putBoolean("power", true);
    MainGamingActivity activity = start();
    connectivity(false);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(app.getString(R.string.app_online_dialog_title),
        ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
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
    PackageInfo paid = new PackageInfo();
    paid.packageName = "com.quanoro.gamesound.paid";
    shadowOf(app.getPackageManager()).installPackage(paid);
    app.onCreate();
    MainGamingActivity activity = start();
    connectivity(true);
    assertEquals(View.GONE, activity.binding.header.adContainer.getVisibility());
    activity.binding.actionButton.performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(activity.binding.navigation.powerSwitch.isChecked());
    assertTrue(PreferenceStore.isEnabled("power_gaming"));
    assertNull(activity.adsHelper);
  }
}
