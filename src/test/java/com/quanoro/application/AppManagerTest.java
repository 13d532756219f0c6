/*
 * Checks that the application's onCreate derives the PLUS_VERSION and NON_PLUS_VERSION flags from
 * the installed packages, installing one of four package names at a time and finally none.
 */
package com.quanoro.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import prefs.PreferenceStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.DeviceSetup;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
  @Test
  public void plusFlagsComeFromEachOfTheFourPackagesAndNoneOtherwise() {
    AppManager app = (AppManager) RuntimeEnvironment.getApplication();
    ShadowPackageManager packages = shadowOf(app.getPackageManager());
    String[] plus = {"com.quanoro.android.musicfx", "com.quanoro.musicfxpro", "com.quanoro.gamesound.paid", "com.quanoro.plus"};
    for (String name : plus) {
      DeviceSetup.install(name);
      // onCreate is called again by hand so the flags are recomputed for this pass's package set.
      app.onCreate();
      // Each default is the opposite of the expected value, so an absent key fails; the package
      // name labels the failure.
      assertEquals(name, true, PreferenceStore.getBoolean("PLUS_VERSION", false));
      assertEquals(name, false, PreferenceStore.getBoolean("NON_PLUS_VERSION", true));
      // Removing the package before the next pass means each name is checked alone.
      packages.deletePackage(name);
    }
    app.onCreate();
    assertEquals(false, PreferenceStore.getBoolean("PLUS_VERSION", true));
    assertEquals(true, PreferenceStore.getBoolean("NON_PLUS_VERSION", false));
  }
}
