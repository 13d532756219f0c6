/*
 * Tests the musicfx splash and main screens under Robolectric. fromStore() sets the ad-server
 * probe's answer and the store installer, builds MainActivity, and polls until the background
 * ad-block check has reported. Tests then check the band sliders, the power switch's effects and
 * service intents, a six-band device, the number of queued loop messages across pause and resume,
 * and the ad-block redirect. One test skips the store installer and expects the unsafe screen.
 */
package com.quanoro.musicfx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.quanoro.musicfx.SplashActivity;
import com.quanoro.musicfx.adblocker.AdblockDetectActivity;
import com.quanoro.musicfx.receiver.SoundEnhancerService;
import androidx.test.platform.app.InstrumentationRegistry;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.DeviceEqualizer;
import org.quanoro.android.musicfx.DeviceSetup;
import org.quanoro.android.musicfx.OnlineProbe;
import org.quanoro.android.musicfx.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedMessageQueue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /** Installed from the store, with the ad-block check's probe answered or not. */
  private MainActivity fromStore(boolean adServerReachable) throws InterruptedException {
    OnlineProbe.answer(adServerReachable);
    // Records the store's installer package for this app; the test that skips this expects the
    // unsafe screen instead.
    app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The ad-block check answers from its own thread: wait for it (the ads, or the ad-blocker screen).
    for (int i = 0; i < 200 && activity.adSheet == null && !activity.isFinishing(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    return activity;
  }

  @Test
  public void splashGoesOnToTheMainScreen() throws Exception {
    DeviceSetup.providers();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Waits up to 50 times 100 ms, 5 s at most, for the splash to finish; the idle afterwards runs
    // any main-thread work that is still queued.
    for (int i = 0; i < 50 && !splash.isFinishing(); i++) Thread.sleep(100);
    ShadowLooper.idleMainLooper();
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void notFromTheStoreShowsTheUnsafeScreenAndNothingCrashes() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    // Without the store installer there is no toolbar_home, and exactly one view carries the
    // unsafe title text.
    assertNull(activity.findViewById(R.id.toolbar_home));
    ArrayList<View> shown = new ArrayList<>();
    activity.getWindow().getDecorView().findViewsWithText(
        shown, app.getString(R.string.musicfx_unsafe_title), View.FIND_VIEWS_WITH_TEXT);
    assertEquals(1, shown.size());
    // An extra pause and resume before stop and destroy checks that each lifecycle step still runs
    // without throwing on the unsafe screen.
    controller.pause().resume().pause().stop().destroy();
  }

  @Test
  public void aBandChangeMovesTheEqualizer() throws Exception {
    MainActivity activity = fromStore(true);
    activity.bandSeekBars[0].setProgress(80);
    // 80 of 0..100 over -1500..1500 millibels
    assertEquals(900, MainActivity.equalizer.getBandLevel((short) 0));
  }

  @Test
  public void powerTurnsTheEffectsAndTheServiceOnAndOff() throws Exception {
    MainActivity activity = fromStore(true);
    // Power on must enable both effects, show movieScreenLayout and send the start action; power
    // off reverses each and sends a second intent to SoundEnhancerService.
    activity.powerSwitch.setChecked(true);
    assertTrue(MainActivity.equalizer.getEnabled() && MainActivity.virtualizer.getEnabled());
    assertEquals(View.VISIBLE, activity.movieScreenLayout.getVisibility());
    assertEquals("com.quanoro.soundenhancerservice.action.startforeground",
        shadowOf(app).getNextStartedService().getAction());
    activity.powerSwitch.setChecked(false);
    assertTrue(!MainActivity.equalizer.getEnabled() && !MainActivity.virtualizer.getEnabled());
    assertEquals(View.VISIBLE, activity.offScreenLayout.getVisibility());
    assertEquals(SoundEnhancerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
  }

  @Test
  public void aSixBandEqualizerIsReady() throws Exception {
    DeviceEqualizer.bands = 6;
    try {
      // equalizerReady must become true with six bands as well; the count is reset to 5 in
      // finally.
      assertTrue(fromStore(true).equalizerReady);
    } finally {
      DeviceEqualizer.bands = 5;
    }
  }

  @Test
  public void resumingAgainKeepsOneThreeSecondLoop() throws Exception {
    MainActivity activity = fromStore(true);
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // less than the loop's 3 s
    // After 1 s the loop's pending message is still queued, so the queue size at this point is the
    // baseline.
    ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
    int queued = queue.internalGetSize();
    // Calling pause and resume directly twice on the same instance must leave the count unchanged;
    // any resume that queued a loop without dropping the pending one would raise it.
    for (int i = 0; i < 2; i++) {
      InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
      InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(queued, queue.internalGetSize());
  }

  @Test
  public void anUnreachableAdServerShowsTheAdblockScreen() throws Exception {
    // With the probe answering false, the screen must start AdblockDetectActivity and finish
    // itself.
    MainActivity activity = fromStore(false);
    assertEquals(AdblockDetectActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }
}
