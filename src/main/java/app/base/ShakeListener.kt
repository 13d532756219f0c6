/*
 * Watches sensor events for a shake: each reading's magnitude is folded into three acceleration
 * fields kept on the owning activity, and a smoothed jump past SHAKE opens the bug report screen.
 */
package app.base

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import com.quanoro.application.activity.BugReportActivity
import kotlin.math.sqrt

/**
 * Shake detection for ShakeBaseActivity: the acceleration apart from gravity is smoothed into
 * acceleration; above SHAKE (m/s²) the phone was shaken.
 */
class ShakeListener(private val activity: ShakeBaseActivity) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        activity.lastAcceleration = activity.currentAcceleration
        activity.currentAcceleration = sqrt(x * x + y * y + z * z)
        // The previous value decays by 0.9 and gains the latest change in magnitude; from 0, a
        // reading rising from 9.8 to 25 gives 15.2, past 12.
        activity.acceleration = activity.acceleration * 0.9f + (activity.currentAcceleration - activity.lastAcceleration)
        if (activity.acceleration > SHAKE) {
            // Zeroed first, so the following readings build up again from 0 instead of firing at
            // once.
            activity.acceleration = 0.0f
            activity.startActivity(Intent(activity, BugReportActivity::class.java))
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object {
        const val SHAKE = 12.0f
    }
}
