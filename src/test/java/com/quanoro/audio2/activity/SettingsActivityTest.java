/*
 * Tests SettingsActivity's display options. A first screen is built with no paid app present, and
 * then a second is built after DeviceSetup.install registers one. The test checks that dark_mode
 * and delete_boom change state, and that delete_boom asks to uninstall that package.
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
public class SettingsActivityTest {
  /**
   * SettingsActivity hosts its PreferenceFragmentCompat in the content root, so the fragment is
   * looked up by android.R.id.content.
   */
  private static PreferenceFragmentCompat fragment(SettingsActivity activity) {
    return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
  }

  @Test
  public void theDisplayOptionsWaitForAPaidAppWhoseUninstallEntryThenShows() {
    // Before the install, dark_mode is disabled and delete_boom is hidden.
    PreferenceFragmentCompat free = fragment(Robolectric.buildActivity(SettingsActivity.class).setup().get());
    assertFalse(free.findPreference("dark_mode").isEnabled());
    assertFalse(free.findPreference("delete_boom").isVisible());

    // A new activity is built after the install; the first screen is not checked again.
    DeviceSetup.install("com.quanoro.android.musicfx");
    SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    Preference deleteBoom = fragment(activity).findPreference("delete_boom");
    assertTrue(fragment(activity).findPreference("dark_mode").isEnabled());
    assertTrue(deleteBoom.isVisible());
    // Clicking delete_boom must start ACTION_DELETE with a package: URI for that app, which is the
    // platform's uninstall request.
    deleteBoom.performClick();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_DELETE, intent.getAction());
    assertEquals("package:com.quanoro.android.musicfx", intent.getDataString());
  }
}
