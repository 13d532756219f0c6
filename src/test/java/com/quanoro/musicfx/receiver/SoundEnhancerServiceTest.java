/*
 * Starts SoundEnhancerService with its start-foreground action and checks that its foreground
 * notification opens MainActivity through an immutable PendingIntent. It then sends the stop
 * action to the same instance and checks that the service left the foreground and stopped itself.
 */
package com.quanoro.musicfx.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import com.quanoro.musicfx.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class SoundEnhancerServiceTest {
  @Test
  public void startsItsNotificationAndStops() {
    ServiceController<SoundEnhancerService> controller = Robolectric.buildService(SoundEnhancerService.class,
        new Intent("com.quanoro.soundenhancerservice.action.startforeground")).create().startCommand(0, 1);
    SoundEnhancerService service = controller.get();
    // Robolectric's shadow keeps the notification passed to startForeground, so null here means
    // the start command never went to the foreground.
    Notification notification = shadowOf(service).getLastForegroundNotification();
    assertNotNull(notification);
    // Tapping it opens the main screen; at target SDK 34 the PendingIntent must be immutable.
    assertEquals(MainActivity.class.getName(),
        shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    assertTrue((shadowOf(notification.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
    // withIntent swaps the controller's intent, so the stop action reaches the same service
    // instance as a second command with start id 2.
    controller.withIntent(new Intent("com.quanoro.soundenhancerservice.action.stopforeground")).startCommand(0, 2);
    assertTrue(shadowOf(service).isForegroundStopped());
    assertTrue(shadowOf(service).isStoppedBySelf());
  }
}
