/*
 * Tests which screen LauncherActivity forwards to and which night mode it picks. The helper next()
 * builds a launcher, checks that it finishes itself, and returns the class it started. The tests
 * change the stored preferences between calls to steer that choice.
 */
package com.quanoro.audio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import com.quanoro.audio2.activity.MainActivity;
import com.quanoro.audio2.activity.SetupActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
  /**
   * Runs the launcher through its whole setup and returns the class name of the next activity it
   * started; if it started none, the null intent makes the test fail.
   */
  private static String next() {
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    assertTrue(launcher.isFinishing());
    Intent intent = shadowOf(launcher).getNextStartedActivity();
    return intent.getComponent().getClassName();
  }

  @Test
  public void firstRunOpensSetupAndLaterRunsOpenMain() {
    // "dark_mode" off picks the light theme, the one the program's screens (left over from other tests)
    // force on start, so the launcher and they never recreate each other.
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    preferences.edit().putBoolean("dark_mode", false).commit();
    assertEquals(SetupActivity.class.getName(), next());
    // Once the setup key is stored as true, the same launch must skip SetupActivity.
    preferences.edit().putBoolean("setup_20210707", true).commit();
    assertEquals(MainActivity.class.getName(), next());
  }

  @Test
  public void anUnsetDarkModeKeepsTheLightTheme() {
    // No dark_mode value is written in this test, so the launcher's handling of a missing value
    // decides the default night mode, which must be MODE_NIGHT_NO.
    next();
    assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
  }
}
