/*
 * Starts the gaming screen under Robolectric with device providers faked, the online probe
 * answering yes and the network up, so a rewarded ad is already loaded. Each test taps the power
 * action button and finds the countdown dialog by its fragment tag. One lets the countdown run out
 * and checks that the reward turns the gaming power on; the other cancels it and checks that
 * nothing changes and the ad stays unused.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import com.quanoro.application.activity.MainGamingActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.DeviceSetup;
import org.quanoro.android.musicfx.OnlineProbe;
import org.quanoro.android.musicfx.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The rewarded-ad gate on the gaming screen's power button, for a free user. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdDialogFragmentTest {
  private MainGamingActivity activity;
  private SharedPreferences prefs;

  @Before
  public void startWithARewardedAdLoaded() {
    DeviceSetup.providers();
    OnlineProbe.answer(true);
    activity = Robolectric.buildActivity(MainGamingActivity.class).setup().get();
    prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    // The network comes up only after the activity is built; the assertion below makes a loaded ad
    // a precondition of every test.
    DeviceSetup.network(true);
    assertNotNull(activity.rewardedInterstitialAd);
  }

  /**
   * Idling the main looper lets the click's fragment transaction run; the result is null when no
   * countdown dialog was added.
   */
  private RewardAdDialogFragment tapPower() {
    activity.binding.actionButton.performClick();
    ShadowLooper.idleMainLooper();
    return (RewardAdDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AdDialogFragment");
  }

  @Test
  public void theCountdownShowsTheAdAndTheRewardTurnsPowerOn() {
    RewardAdDialogFragment dialog = tapPower();
    assertNotNull(dialog);
    assertFalse(activity.binding.navigation.powerSwitch.isChecked());
    // The fallback true means a missing key fails this check, so power must be stored as off, not
    // merely unset.
    assertFalse(prefs.getBoolean("power_gaming", true));
    TextView timer = dialog.getDialog().findViewById(R.id.timer);
    assertEquals("The ad starts in 5 s", timer.getText().toString());

    // Six seconds covers the five-second countdown, with a second to spare for the ad to show and
    // pay out.
    ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    assertTrue(activity.binding.navigation.powerSwitch.isChecked());
    assertTrue(prefs.getBoolean("power_gaming", false));
    // The main screen's power is not the gaming screen's.
    assertFalse(prefs.contains("power"));
    // The ad was used up; the next one is loading.
    assertNull(dialog.getDialog());
  }

  @Test
  public void cancellingTheCountdownLeavesPowerOffAndShowsNoAd() {
    RewardAdDialogFragment dialog = tapPower();
    ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    assertFalse(activity.binding.navigation.powerSwitch.isChecked());
    assertFalse(prefs.getBoolean("power_gaming", true));
    // After the cancel the ad is still held, so it was never shown.
    assertNotNull(activity.rewardedInterstitialAd);
  }
}
