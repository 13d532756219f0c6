/*
 * Robolectric tests that drive the gaming sound service through onStartCommand with its start and
 * stop actions and check the foreground notification it posts. The start command must come first.
 * The stop command is then expected to remove notification 51 and to stop the service itself. A
 * separate test checks that a null intent, as on a sticky restart, still returns START_STICKY.
 */
package com.quanoro.application.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.quanoro.application.activity.MainGamingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Power's foreground service: its notification opens the gaming screen; stop removes it. */
@RunWith(RobolectricTestRunner.class)
public class SoundServiceGamingTest {
  @Test
  public void startShowsTheNotificationThatOpensTheGamingScreenAndStopEndsIt() {
    Context app = RuntimeEnvironment.getApplication();
    ServiceController<SoundServiceGaming> controller = Robolectric.buildService(SoundServiceGaming.class).create();
    controller.withIntent(new Intent(app, SoundServiceGaming.class)
        .setAction("com.quanoro.application.action.startforeground")).startCommand(0, 1);
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // Notification 51 is looked up on the shadow manager, and the Intent saved in its content
    // intent shows where a tap goes.
    Notification notification = shadowOf(manager).getNotification(51);
    Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(MainGamingActivity.class.getName(), opens.getComponent().getClassName());
    assertEquals("soundwave_gaming", notification.getChannelId());
    // After the start action the service has not dropped its foreground state.
    assertFalse(shadowOf(controller.get()).isForegroundStopped());

    controller.withIntent(new Intent(app, SoundServiceGaming.class)
        .setAction("com.quanoro.application.action.stopforeground")).startCommand(0, 2);
    assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    assertNull(shadowOf(manager).getNotification(51));
  }

  @Test
  public void aStickyRestartBringsNoIntentAndKeepsTheServiceRunning() {
    SoundServiceGaming service = Robolectric.buildService(SoundServiceGaming.class).create().get();
    // A null intent is passed with the retry flag, and the call must neither fail nor stop
    // returning START_STICKY.
    assertEquals(Service.START_STICKY, service.onStartCommand(null, Service.START_FLAG_RETRY, 1));
  }
}
