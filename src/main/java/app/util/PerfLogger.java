/*
 * Writes messages to the Android log under one fixed tag, but only while enabled is true, and it
 * starts false. getInstance creates the single logger lazily with double-checked locking on the
 * volatile field. The constructor fetches or creates the shared AppUtils under the AppUtils class
 * lock.
 */
package app.util;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {

    private static final String TAG = "FirebasePerformance";

    public static volatile PerfLogger instance;

    public final AppUtils support;
    /**
     * Starts false, so every method drops its message until a caller sets this to true.
     */
    public boolean enabled = false;

    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public PerfLogger() {
        AppUtils shared;
        synchronized (AppUtils.class) {
            if (AppUtils.sharedInstance == null) {
                AppUtils.sharedInstance = new AppUtils(0, null);
            }
            shared = AppUtils.sharedInstance;
        }
        support = shared;
    }

    public final void log(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public final void debug(String format, Object... args) {
        if (enabled) {
            // Formatting runs only when enabled. Locale.ENGLISH keeps numbers independent of the
            // device locale, so "%.1f" of 1.5 gives "1.5", never "1,5".
            String message = String.format(Locale.ENGLISH, format, args);
            Log.d(TAG, message);
        }
    }

    public final void error(String format, Object... args) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, format, args);
            Log.e(TAG, message);
        }
    }

    public final void info(String format, Object... args) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, format, args);
            Log.i(TAG, message);
        }
    }

    public final void warn(String message) {
        if (enabled) {
            Log.w(TAG, message);
        }
    }

    public final void warnFormatted(String format, Object... args) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, format, args);
            Log.w(TAG, message);
        }
    }
}
