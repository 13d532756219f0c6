/*
 * Tests the musicfx SettingsActivity's buttons. The dark mode click must store its choice and
 * switch the app to night mode. The buy button must open a store page, and an @After hook resets
 * the shared night mode.
 */
package com.quanoro.musicfx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import androidx.appcompat.app.AppCompatDelegate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
  @After
  public void lightAgain() {
    // The default night mode is static state in AppCompatDelegate and outlives a test, so it is
    // reset after each one.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
  }

  @Test
  public void darkModeStoresItsChoice() {
    SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    // One click on darkmode must store darktheme as true in the application_settings file and set
    // MODE_NIGHT_YES.
    activity.findViewById(R.id.darkmode).performClick();
    assertTrue(activity.getSharedPreferences("application_settings", Context.MODE_PRIVATE)
        .getBoolean("darktheme", false));
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
  }

  @Test
  public void buyBoomOpensTheBoomStorePage() {
    SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    // The buy button must start an activity whose data string is the store page of the musicfx
    // package.
    activity.findViewById(R.id.buy_boom_btn).performClick();
    assertEquals("https://play.google.com/store/apps/details?id=com.quanoro.android.musicfx",
        shadowOf(activity).getNextStartedActivity().getDataString());
  }
}
