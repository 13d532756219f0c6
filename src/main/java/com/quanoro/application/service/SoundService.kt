package com.quanoro.application.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.HandlerThread
import android.os.IBinder
import android.os.Process
import app.receiver.ServiceHandler
import com.quanoro.application.activity.MainActivity
import androidx.core.app.NotificationCompat
import org.quanoro.android.musicfx.R

/**
 * Foreground service for the "soundwave" channel. The startforeground action posts a notification
 * and promotes the service to the foreground. The stopforeground action removes it and stops the
 * service.
 */
class SoundService : Service() {

	/**
	 * Null until onCreate runs; the safe calls in onStartCommand skip the hand-off while it is
	 * unset.
	 */
	private var serviceHandler: ServiceHandler? = null

	// Id of the notification channel used by this service.
	private val channelId = "soundwave"

	override fun onBind(intent: Intent): IBinder? {
		return null
	}

	override fun onCreate() {
		super.onCreate()
		// Channel name and description.
		val name = getString(R.string.eq_channel_name)
		val description = getString(R.string.eq_channel_msg)

		// Create notification channel
		val channel = NotificationChannel(
			channelId, name, NotificationManager.IMPORTANCE_HIGH
		)
		channel.description = description

		// Register notification channel
		val notificationManager = getSystemService(NotificationManager::class.java)
		// Registering a channel id that already exists does not add a second channel, so running
		// onCreate again is harmless.
		notificationManager.createNotificationChannel(channel)

		// Start up the thread running the service.  Note that we create a
		// separate thread because the service normally runs in the process's
		// main thread, which we don't want to block.  We also make it
		// background priority so CPU-intensive work will not disrupt our UI.
		HandlerThread("ServiceStartArguments", Process.THREAD_PRIORITY_BACKGROUND).apply {
			start()
			// Get the HandlerThread's Looper and use it for our Handler
			serviceHandler = ServiceHandler(this@SoundService, looper)
		}
	}

	override fun onDestroy() {
		// The worker thread ends with the service; the next start makes a new one.
		serviceHandler?.looper?.quitSafely()
		super.onDestroy()
	}

	override fun onRebind(intent: Intent) {
		// A client is re-binding to the service
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		// A sticky restart after the process was killed brings no intent, and nothing to change.
		intent ?: return START_STICKY

		// Actions are compared as exact strings. Any other action, or none, skips both branches,
		// yet the start id is still passed to the worker.
		if (intent.action == "com.quanoro.application.action.startforeground") {
			val notificationIntent = Intent(this, MainActivity::class.java).apply {
				action = "com.quanoro.application.service"
				this.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
						or Intent.FLAG_ACTIVITY_CLEAR_TASK)
			}

			// Pending Intention signals a future action to be taken
			// on behalf of your application. The intent is just the object
			val pendingIntent = PendingIntent.getActivity(
				this, 0,
				notificationIntent, PendingIntent.FLAG_IMMUTABLE
			)

			// You expect this Id to identify this notification later,
			// to cancel it or update it.
			val notificationId = 50

			val notification = NotificationCompat.Builder(this, channelId).apply {
				setSmallIcon(R.drawable.ic_stat_name)
				setContentTitle(getString(R.string.eq_notification_title))
				setContentText(getString(R.string.eq_notification_msg))
				setContentIntent(pendingIntent)
				priority = Notification.PRIORITY_MAX
				setDefaults(Notification.DEFAULT_VIBRATE)
				setShowWhen(true)
			}.build()

			// Notification ID cannot be 0.

			getSystemService(NOTIFICATION_SERVICE).apply {
				this as NotificationManager
				notify(notificationId, notification)
			}

			// Reuses id 50 from notify above, so the posted notification becomes the foreground
			// one rather than a second entry.
			startForeground(notificationId, notification)

		} else if (intent.action == "com.quanoro.application.action.stopforeground") {
			// true also removes the foreground notification before the service stops itself.
			stopForeground(true)
			stopSelf()
		}

		// Hand the start id over to the worker thread.
		serviceHandler?.obtainMessage()?.also { msg ->
			msg.arg1 = startId
			serviceHandler?.sendMessage(msg)
		}

		// If we get killed, after returning from here, restart.
		return START_STICKY
	}

	override fun onUnbind(intent: Intent): Boolean {
		// All clients have unbound with unbindService().
		return false
	}
}
