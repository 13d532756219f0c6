/*
 * Checks both notification services with one helper. startAndStop creates the service, sends the
 * start-foreground action, and inspects the ongoing notification and the screen it opens. It then
 * sends the stop-foreground action and checks that the service left the foreground, stopped itself
 * and removed its notification.
 */
package com.quanoro.audio2.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import com.quanoro.application.activity.MainGamingActivity;
import com.quanoro.audio2.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
  /** Starts the service in the foreground, checks where its notification leads, then stops it. */
  private static void startAndStop(Class<? extends Service> type, Class<?> opens) {
    // Only create() goes through the controller; onStartCommand is then called directly, so each
    // intent reaches the service without the controller's own intent.
    Service service = Robolectric.buildService(type).create().get();
    service.onStartCommand(new Intent("com.quanoro.notificationservice.action.startforeground"), 0, 1);
    ShadowService shadow = shadowOf(service);
    Notification notification = shadow.getLastForegroundNotification();
    // FLAG_ONGOING_EVENT marks a notification the user cannot swipe away.
    assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    assertEquals(opens.getName(),
        shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    service.onStartCommand(new Intent("com.quanoro.notificationservice.action.stopforeground"), 0, 2);
    assertTrue(shadow.isForegroundStopped());
    assertTrue(shadow.isStoppedBySelf());
    // A null last notification shows that the stop removed the notification, not only that the
    // service left the foreground.
    assertNull(shadow.getLastForegroundNotification());
  }

  @Test
  public void theServicesShowTheirNotificationUntilStopped() {
    // Both services take the same action strings, and each must point its notification at its own
    // screen.
    startAndStop(NotificationService.class, MainActivity.class);
    startAndStop(NotificationServiceGaming.class, MainGamingActivity.class);
  }
}
