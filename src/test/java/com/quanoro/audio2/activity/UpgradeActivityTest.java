/*
 * Tests UpgradeActivity's store entries. The test installs one paid app, builds the screen, and
 * checks that the entry for that app is hidden. Another entry must stay visible and open its store
 * page when clicked.
 */
package com.quanoro.audio2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.DeviceSetup;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {
  @Test
  public void anInstalledAppHidesItsStoreEntriesAndTheOthersOpenTheStore() {
    // Both device setups run before the activity is built, so the screen sees them when it is set
    // up.
    DeviceSetup.providers();
    DeviceSetup.install("com.quanoro.android.musicfx");
    UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
    PreferenceFragmentCompat fragment =
        (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    // boom_play belongs to the installed package and must be hidden.
    assertFalse(fragment.findPreference("boom_play").isVisible());
    Preference plusPlay = fragment.findPreference("plus_play");
    assertTrue(plusPlay.isVisible());
    // plus_play is for an app that is not installed, so it stays visible and its click must start
    // ACTION_VIEW with that app's store page as the full data string.
    plusPlay.performClick();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("https://play.google.com/store/apps/details?id=com.quanoro.musicfxpro", intent.getDataString());
  }
}
