/*
 * Runs the same foreground-notification service as NotificationService, but a tap on the
 * notification opens MainGamingActivity. onCreate registers the shared "SoundWaveChannel" on
 * Android 8.0 and later. The start action builds an ongoing, maximum-priority notification and
 * promotes the service to the foreground, and the stop action removes it and ends the service.
 * Because both services also post with id 1001, running both at once leaves only one visible
 * notification.
 */
package com.quanoro.audio2.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.quanoro.application.activity.MainGamingActivity
import org.quanoro.android.musicfx.R

class NotificationServiceGaming : Service() {

    private val channelId = "SoundWaveChannel"

    override fun onCreate() {
        super.onCreate()

        // Registering a channel whose id already exists only updates its name and description, so
        // the second service to start does not duplicate the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName: CharSequence = getString(R.string.eq_channel_name)
            val description = getString(R.string.eq_channel_msg)
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            notificationChannel.description = description

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(notificationChannel)

        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        if (intent.action == "com.quanoro.notificationservice.action.startforeground") {
            val notificationIntent = Intent(this, MainGamingActivity::class.java)
            notificationIntent.action = "com.quanoro.audio2.action.main"
            // The intent keeps the action string used by NotificationService, and these flags make
            // a tap restart MainGamingActivity in a cleared task.
            notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            // FLAG_IMMUTABLE declares the PendingIntent's mutability, which targets of API 31 and
            // later must state; request code 0 is the only one this service uses.
            val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)

            val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.soundwave)
                .setContentTitle(getString(R.string.eq_notification_title))
                .setContentText(getString(R.string.eq_notification_msg))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
            // Ongoing notifications cannot be swiped away, so the notification stays until the
            // stop action runs stopForeground(true).
            builder.setOngoing(true)
            val notification: Notification = builder.build()
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(1001, notification)
            startForeground(1001, notification)
        } else if (intent.action == "com.quanoro.notificationservice.action.stopforeground") {
            stopForeground(true)
            stopSelf()
        }
        // Unknown actions fall through. The return value has a killed service restarted and its
        // intent redelivered.
        return START_REDELIVER_INTENT
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
