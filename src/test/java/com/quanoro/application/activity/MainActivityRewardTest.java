/*
 * Builds the main screen for a free user with a rewarded ad loaded, then checks that power turns
 * on only through the action button. A touch on the switch changes nothing, and the button's
 * countdown dialog ends with power on once the looper runs past it.
 */
package com.quanoro.application.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import prefs.PreferenceStore;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.DeviceSetup;
import org.quanoro.android.musicfx.OnlineProbe;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The free build's power gate on the main screen: the countdown dialog, then the rewarded ad. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityRewardTest {
  @Test
  public void aFreeUsersPowerTapShowsTheCountdownAndTheRewardTurnsPowerOn() {
    DeviceSetup.providers();
    OnlineProbe.answer(true);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    DeviceSetup.network(true);
    assertNotNull(activity.rewardedInterstitialAd);

    // A tap on the switch itself turns nothing on: the fab is the way to power.
    View power = activity.binding.navigation.powerSwitch;
    // A down and an up at the switch's centre, ten milliseconds apart, make a real tap through the
    // touch pipeline, unlike setChecked.
    long now = SystemClock.uptimeMillis();
    power.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, power.getWidth() / 2f, power.getHeight() / 2f, 0));
    power.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, power.getWidth() / 2f, power.getHeight() / 2f, 0));
    ShadowLooper.idleMainLooper();
    assertFalse(PreferenceStore.isEnabled("power"));

    activity.binding.actionButton.performClick();
    ShadowLooper.idleMainLooper();
    // The countdown is found by its fragment tag; while it shows, power is still off both on
    // screen and in the store.
    DialogFragment countdown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AdDialogFragment");
    assertTrue(countdown.getDialog().isShowing());
    assertFalse(activity.binding.navigation.powerSwitch.isChecked());
    assertFalse(PreferenceStore.isEnabled("power"));

    // Six seconds run the countdown out and let the reward arrive, which sets the switch and the
    // stored power flag.
    ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    assertTrue(activity.binding.navigation.powerSwitch.isChecked());
    assertTrue(PreferenceStore.isEnabled("power"));
  }
}
