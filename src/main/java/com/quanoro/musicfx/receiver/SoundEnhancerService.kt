/*
 * Runs a started, unbound service that goes to the foreground behind an ongoing notification on
 * its start action and shuts itself down on its stop action. onCreate registers the notification
 * channel on Android O and later, and it runs before the first onStartCommand, so the channel
 * exists when the notification is built. Tapping the notification opens MainActivity. Any other
 * action does nothing.
 */
package com.quanoro.musicfx.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.quanoro.musicfx.main.MainActivity
import org.quanoro.android.musicfx.R
import androidx.core.app.NotificationCompat

class SoundEnhancerService : Service() {
    /**
     * Shared by the channel created in onCreate and the notification builder, so both must use the
     * same id.
     */
    val CHANNEL_ID = "myChannel"

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification Channel for Oreo and above.
            val name: CharSequence = getString(R.string.eq_channel_name)
            val description = getString(R.string.eq_channel_msg)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            channel.description = description
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        /*
         * Service Should Keep Running until explicitly stopped
         */
        if (intent.action == "com.quanoro.soundenhancerservice.action.startforeground") {
            val notificationIntent = Intent(this, MainActivity::class.java)
            notificationIntent.action = "com.quanoro.android.musicfx.action.main"
            // With NEW_TASK, CLEAR_TASK clears any existing task for the activity, so a tap opens
            // MainActivity in a fresh task.
            notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Request code 0 with FLAG_IMMUTABLE means the system cannot change this intent's
            // contents after it is created.
            val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
            val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            builder.setSmallIcon(R.drawable.soundwave)
            builder.setContentTitle(getString(R.string.eq_notification_title))
            builder.setContentText(getString(R.string.eq_notification_msg))
            builder.setContentIntent(pendingIntent)
            // Maximum priority, ongoing notification
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
            builder.setOngoing(true)
            val notification: Notification = builder.build()
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The same id 101 goes to startForeground, so both calls refer to one notification
            // instead of posting two.
            notificationManager.notify(101, notification)
            startForeground(101, notification)
        } else if (intent.action == "com.quanoro.soundenhancerservice.action.stopforeground") {
            /*
             * Stop Service Initiated
             */
            stopForeground(true)
            // stopForeground(true) has already removed the notification, and stopSelf then ends
            // the started service.
            stopSelf()
        }

        /*
         * We want this service to continue running until it is explicitly stopped, so redeliver the intent
         */
        return START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
