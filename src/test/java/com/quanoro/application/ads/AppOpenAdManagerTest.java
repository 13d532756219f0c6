package com.quanoro.application.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.preferences.PreferenceStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
  @Test
  public void backInTheForegroundTheAdShowsOnlyWithoutPlus() {
    AppOpenAdManager app = (AppOpenAdManager) RuntimeEnvironment.getApplication();
    Activity activity = Robolectric.buildActivity(Activity.class).create().start().get();
    app.appOpenAdLoader.loadAd(activity);
    ShadowLooper.idleMainLooper();
    PreferenceStore.putBoolean("PLUS_VERSION", true);
    app.onMoveToForeground();
    assertFalse(app.appOpenAdLoader.isShowing);
    PreferenceStore.putBoolean("PLUS_VERSION", false);
    app.onMoveToForeground();
    assertTrue(app.appOpenAdLoader.isShowing);
  }
}
