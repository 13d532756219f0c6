package com.quanoro.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.preferences.PreferenceStore;
import com.quanoro.application.LauncherActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.DeviceSetup;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {
  @Test
  public void completeWaitsForAgreeThenStoresSetupAndStartsTheLauncher() {
    DeviceSetup.providers();
    SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertFalse(setup.binding.completeButton.isEnabled());
    setup.binding.eulaCheckBox.setChecked(true);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertTrue(setup.binding.completeButton.isEnabled());
    setup.binding.completeButton.performClick();
    assertTrue(PreferenceStore.getBoolean("setup_20230310", false));
    assertEquals(LauncherActivity.class.getName(),
        shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void theLegalButtonsLoadTheirPagesIntoTheWebView() {
    DeviceSetup.providers();
    SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
    setup.binding.termsOfUseButton.performClick();
    assertTrue(shadowOf(setup.binding.webView).getLastLoadedUrl().endsWith("/terms-of-use-eula"));
    setup.binding.privacyPolicyButton.performClick();
    assertTrue(shadowOf(setup.binding.webView).getLastLoadedUrl().endsWith("/privacy-policy-eula"));
  }
}
