/*
 * Base activity that applies stored preferences to the theme and window on start, sets up
 * accelerometer listening, and pauses and resumes that listening with the lifecycle. onStart first
 * runs applySettings, which itself calls super.onStart, installs the splash screen and registers
 * the shake listener; only then are the night mode, hardware-acceleration flag and orientation
 * set. onPause and onResume delegate to pauseSensing and resumeSensing, which make the matching
 * super calls themselves. ShakeListener is built with this activity, and the three acceleration
 * fields are seeded in applySettings.
 */
package app.base

import android.content.ComponentCallbacks2
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.preference.PreferenceManager
import androidx.window.layout.WindowMetricsCalculator
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import appcontext.AppContextProvider
import prefs.PreferenceStore
import app.receiver.HostActivity

abstract class ShakeBaseActivity : HostActivity(), ComponentCallbacks2 {
    /**
     * Set only in applySettings when shake_report is on; otherwise it stays null and the safe
     * calls in pauseSensing and resumeSensing do nothing.
     */
    var sensorManager: SensorManager? = null
    /**
     * Seeded in applySettings: acceleration to 10.0, and both last and current to standard
     * gravity, about 9.81.
     */
    var lastAcceleration = 0.0f
    var currentAcceleration = 0.0f
    var acceleration = 0.0f
    /**
     * One instance, created at construction and reused for every register and unregister, so
     * unregistering removes the same object that was registered.
     */
    val shakeListener: ShakeListener = ShakeListener(this)
    /**
     * super.onPause is made inside pauseSensing, so calling that method from anywhere else would
     * also call super.onPause.
     */
    override fun onPause() {
        pauseSensing()
    }

    override fun onResume() {
        resumeSensing()
    }

    /**
     * Final, so subclasses cannot override this start sequence.
     */
    final override fun onStart() {
        applySettings()
        // Points the shared store at the default preferences, as applySettings already did with
        // the application context; this must happen before the reads below.
        PreferenceStore.preferences =
            PreferenceManager.getDefaultSharedPreferences(
                AppContextProvider.appContext()
            )
        // The saved app_theme applies only when PLUS_VERSION is true and NON_PLUS_VERSION is
        // false; any other combination, missing keys included, forces light mode. An unrecognized
        // app_theme value leaves the night mode unchanged.
        if (PreferenceStore.getBooleanPref("PLUS_VERSION", false) &&
            !PreferenceStore.getBooleanPref("NON_PLUS_VERSION", true)
        ) {
            when (PreferenceStore.getPreferences().getString("app_theme", "light").toString()) {
                "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                "system" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                "battery" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                else -> {}
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        if (PreferenceStore.getPreferences().getBoolean("HW_ACCELERATE", false)) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        } else {
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        }
        // Screens narrower than 600dp on their shortest side stay in portrait.
        val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
        // Example: a 1080 by 2400 px window at density 2.75 gives 1080 / 2.75 ≈ 393 dp, so
        // portrait is locked; 1600 by 2560 at density 2 gives 800 dp, so the user may rotate
        // freely.
        setRequestedOrientation(
            if (Math.min(metrics.bounds.width(), metrics.bounds.height()) /
                getResources().getDisplayMetrics().density < 600.0f
            ) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        )
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true)
    }

    fun pauseSensing() {
        // Unregisters only when shake_report is true, defaulting to true when the key is missing.
        if (PreferenceStore.getPreferences().getBoolean("shake_report", true)) {
            sensorManager?.unregisterListener(shakeListener)
        }
        super.onPause()
    }

    fun resumeSensing() {
        if (PreferenceStore.getPreferences().getBoolean("shake_report", true)) {
            sensorManager?.registerListener(
                shakeListener,
                sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        // Both branches set analytics, performance and Crashlytics collection to one shared value;
        // a missing Crashlytics component throws NullPointerException after the first two have
        // already been changed.
        if (PreferenceStore.getPreferences().getBoolean("send_data", true)) {
            FirebaseAnalytics.getInstance(getApplicationContext()).setAnalyticsCollectionEnabled(
                false
            )
            FirebaseApp.getInstance().get(
                FirebasePerformance::class.java
            ).setPerformanceCollectionEnabled(false)
            val crashlytics: FirebaseCrashlytics? = FirebaseApp.getInstance().get(
                FirebaseCrashlytics::class.java
            )
            if (crashlytics == null) {
                throw NullPointerException("FirebaseCrashlytics component is not present.")
            }
            crashlytics.setCrashlyticsCollectionEnabled(false)
        } else {
            FirebaseAnalytics.getInstance(getApplicationContext()).setAnalyticsCollectionEnabled(
                true
            )
            FirebaseApp.getInstance().get(
                FirebasePerformance::class.java
            ).setPerformanceCollectionEnabled(true)
            val crashlytics: FirebaseCrashlytics? = FirebaseApp.getInstance().get(
                FirebaseCrashlytics::class.java
            )
            if (crashlytics == null) {
                throw NullPointerException("FirebaseCrashlytics component is not present.")
            }
            crashlytics.setCrashlyticsCollectionEnabled(true)
        }
        // super.onResume runs last, after the sensor and collection settings are applied.
        super.onResume()
    }

    fun applySettings() {
        // The framework's super.onStart call is made here, so onStart satisfies the call-through
        // requirement only by running applySettings.
        super.onStart()
        installSplashScreen()
        PreferenceStore.preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
        if (PreferenceStore.getPreferences().getBoolean("HW_ACCELERATE", false)) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        } else {
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        }
        if (PreferenceStore.getPreferences().getBoolean("shake_report", true)) {
            sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            sensorManager?.registerListener(
                shakeListener,
                sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
            acceleration = 10.0f
            lastAcceleration = SensorManager.GRAVITY_EARTH
            currentAcceleration = SensorManager.GRAVITY_EARTH
        }
    }
}
