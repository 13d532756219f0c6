package com.quanoro.audioenhancer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DevicePresets.class)
public class MainActivityTest {
  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

  @Test
  public void theNavigationRailSwitchesBetweenPresetsAndUserScreen() {
    activity.getNavigationRail().setSelectedItemId(R.id.user);
    assertEquals(View.VISIBLE, activity.getUserScreen().getVisibility());
    assertEquals(View.GONE, activity.getPresetsScreen().getVisibility());
    activity.getNavigationRail().setSelectedItemId(R.id.presets);
    assertEquals(View.GONE, activity.getUserScreen().getVisibility());
    assertEquals(View.VISIBLE, activity.getPresetsScreen().getVisibility());
  }

  @Test
  public void aPresetAppliesItsLevels() {
    activity.getPresetSpinner().setSelection(1);
    ShadowLooper.idleMainLooper();
    // The device's preset 1 raises band 0 by 900 millibels: 80 on the 0..100 slider.
    assertEquals(900, MainActivity.Companion.getEqualizer().getBandLevel((short) 0));
    assertEquals(80f, activity.getBandSliders()[0].getValue(), 0f);
    assertEquals(1, activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0).getInt("spinnerpos", 0));
  }

  @Test
  public void powerTurnsTheEffectsOnAndOff() {
    activity.getEqualizerSwitch().setChecked(true);
    activity.getSurroundSwitch().setChecked(true);
    assertFalse(MainActivity.Companion.getEqualizer().getEnabled());
    activity.getPowerSwitch().setChecked(true);
    assertTrue(MainActivity.Companion.getEqualizer().getEnabled());
    assertTrue(MainActivity.Companion.getVirtualizer().getEnabled());
    assertFalse(MainActivity.Companion.getBassBoost().getEnabled());
    activity.getPowerSwitch().setChecked(false);
    assertFalse(MainActivity.Companion.getEqualizer().getEnabled());
    assertFalse(MainActivity.Companion.getVirtualizer().getEnabled());
  }
}
