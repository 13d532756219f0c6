/*
 * Drives the launcher screen under Robolectric: where it sends a new install, a plus user and a
 * free user, with the online probe and the background check's timing set per test. For a free user
 * the launcher runs a countdown and loads an app-open ad; the check's answer then leads either to
 * the next screen or to a blocker dialog whose open_dialog flag is kept in the preference store.
 */
package com.quanoro.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import prefs.PreferenceStore;
import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.SetupActivity;
import com.quanoro.application.activity.UpgradePlusActivity;
import com.quanoro.application.ads.AppOpenAdManager;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.DeviceSetup;
import org.quanoro.android.musicfx.OnlineProbe;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
  @Before
  public void setUp() {
    DeviceSetup.providers();
  }

  /**
   * getNextStartedActivity removes the intent it returns, so each call sees the next start; null
   * means nothing was started.
   */
  private static String startedBy(LauncherActivity launcher) {
    Intent next = shadowOf(launcher).getNextStartedActivity();
    return next == null ? null : next.getComponent().getClassName();
  }

  @Test
  public void aNewInstallGoesToSetup() {
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    assertEquals(SetupActivity.class.getName(), startedBy(launcher));
  }

  @Test
  public void plusGoesStraightToTheMainScreen() {
    DeviceSetup.install("com.quanoro.plus");
    // onCreate runs again after the install so the application stores the plus flag; the setup key
    // marks setup as done.
    RuntimeEnvironment.getApplication().onCreate();
    PreferenceStore.putBoolean("setup_20230310", true);
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    assertEquals(MainActivity.class.getName(), startedBy(launcher));
  }

  @Test
  public void withoutPlusTheCountdownAndAdRunThenAnUnansweredCheckShowsTheBlocker() {
    OnlineProbe.answer(false);
    PreferenceStore.putBoolean("setup_20230310", true);
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    // Four seconds in, the launch time is stamped but no dialog has appeared yet.
    ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    assertNotEquals(0L, launcher.launchTime);
    assertNull(ShadowDialog.getLatestDialog());
    // Two more seconds, six in all: the app-open ad's load time is set, and with the probe
    // answering no nothing is started and the blocker shows.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    assertNotEquals(0L, ((AppOpenAdManager) launcher.getApplication()).appOpenAdLoader.loadTime);
    assertNull(startedBy(launcher));
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertTrue(PreferenceStore.isEnabled("open_dialog"));
    // The negative button finishes the launcher and clears the stored flag.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(launcher.isFinishing());
    assertFalse(PreferenceStore.isEnabled("open_dialog"));
  }

  @Test
  public void aSlowCheckLeavesTheScreenFreeAndItsBlockerEndsWithTheScreen() throws Exception {
    CountDownLatch answer = new CountDownLatch(1);
    Thread[] check = new Thread[1];
    // Each background task runs on its own thread that waits up to two seconds for the latch
    // before doing the work, which holds the check's answer back.
    ShadowPausedAsyncTask.overrideExecutor(work -> {
      check[0] = new Thread(() -> {
        try {
          answer.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
          throw new AssertionError(e);
        }
        work.run();
      });
      check[0].start();
    });
    OnlineProbe.answer(false);
    PreferenceStore.putBoolean("setup_20230310", true);
    org.robolectric.android.controller.ActivityController<LauncherActivity> first =
        Robolectric.buildActivity(LauncherActivity.class).setup();
    // Six seconds pass with the answer pending, and the screen shows no dialog.
    ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    assertNull(ShadowDialog.getLatestDialog());
    // Releasing the latch, joining the thread and idling the looper delivers the late answer,
    // which raises the blocker.
    answer.countDown();
    check[0].join();
    ShadowLooper.idleMainLooper();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // The user leaves the blocker without Exit (the task is removed); a later launch checks again.
    first.pause().stop().destroy();
    ShadowDialog.reset();
    // Tasks now run at once on the calling thread, so the second launch's check answers within its
    // countdown.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    Robolectric.buildActivity(LauncherActivity.class).setup();
    ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    // The second launch shows the blocker again, so closing the screen without the exit button
    // does not skip the check.
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void anAnsweredCheckGoesOnToTheMainOrUpgradeScreen() {
    // A blocker flag left by an earlier run, then the app starts again.
    PreferenceStore.setOpenDialog(true);
    // The application starts again over the leftover flag; with the probe answering yes, no dialog
    // appears and either next screen passes.
    RuntimeEnvironment.getApplication().onCreate();
    OnlineProbe.answer(true);
    PreferenceStore.putBoolean("setup_20230310", true);
    LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    String next = startedBy(launcher);
    assertTrue(next, MainActivity.class.getName().equals(next) || UpgradePlusActivity.class.getName().equals(next));
    assertNull(ShadowDialog.getLatestDialog());
  }
}
