/*
 * Runs a started-only service that keeps the app in the foreground behind an ongoing notification
 * that opens MainActivity when tapped. onCreate registers the notification channel on Android 8.0
 * and later. Each start command then either posts the notification and promotes the service (start
 * action) or removes it and stops the service (stop action). Both paths use the same notification
 * id, so the stop path clears what the start path posted.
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
import com.quanoro.audio2.activity.MainActivity
import org.quanoro.android.musicfx.R

class NotificationService : Service() {

    /**
     * Channel id read by onCreate and by the builder; NotificationServiceGaming uses the same
     * string, so both services post into one channel.
     */
    private val channelId = "SoundWaveChannel"

    override fun onCreate() {
        super.onCreate()

        // Channels exist only from API 26; below that, NotificationCompat ignores the channel id
        // passed to the builder.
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
            val notificationIntent = Intent(this, MainActivity::class.java)
            notificationIntent.action = "com.quanoro.audio2.action.main"
            // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK
            // drops any existing task so a tap opens a fresh MainActivity.
            notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)

            val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.soundwave)
                .setContentTitle(getString(R.string.eq_notification_title))
                .setContentText(getString(R.string.eq_notification_msg))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
            builder.setOngoing(true)
            val notification: Notification = builder.build()
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // notify and startForeground share id 1001, so promotion reuses the posted
            // notification instead of showing a second one.
            notificationManager.notify(1001, notification)
            startForeground(1001, notification)
        } else if (intent.action == "com.quanoro.notificationservice.action.stopforeground") {
            stopForeground(true)
            stopSelf()
        }
        // Any other action does nothing. If the process is killed, this return value has the
        // system restart the service and redeliver the intent, which replays the start action.
        return START_REDELIVER_INTENT
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
