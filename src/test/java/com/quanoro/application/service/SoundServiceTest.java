/*
 * Tests SoundService under Robolectric. One test starts it with the start-foreground action,
 * checks that its foreground notification opens MainActivity, and then sends the stop-foreground
 * action through the same controller. The other test calls onStartCommand with a null intent, as a
 * sticky restart would.
 */
package com.quanoro.application.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import com.quanoro.application.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class SoundServiceTest {
  @Test
  public void itsForegroundNotificationOpensTheMainScreenAndStopRemovesIt() {
    // create() then startCommand(0, 1) delivers the start action as start id 1, and the controller
    // keeps this same service instance for the later stop command.
    ServiceController<SoundService> controller = Robolectric.buildService(SoundService.class,
        new Intent().setAction("com.quanoro.application.action.startforeground")).create().startCommand(0, 1);
    Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
    // The content intent is a PendingIntent, and its shadow returns the Intent it wraps, so the
    // tap target can be checked by component and action.
    Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    assertEquals("com.quanoro.application.service", opens.getAction());

    // withIntent replaces the controller's intent, so start id 2 carries the stop action, and the
    // service must both leave the foreground and stop itself.
    controller.withIntent(new Intent().setAction("com.quanoro.application.action.stopforeground")).startCommand(0, 2);
    assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    assertTrue(shadowOf(controller.get()).isForegroundStopped());
  }

  @Test
  public void aStickyRestartBringsNoIntentAndKeepsTheServiceRunning() {
    SoundService service = Robolectric.buildService(SoundService.class).create().get();
    assertEquals(Service.START_STICKY, service.onStartCommand(null, Service.START_FLAG_RETRY, 1));
  }
}
