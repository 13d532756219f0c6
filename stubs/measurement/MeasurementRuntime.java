// Stand-in for a Google Analytics for Firebase internal (play-services-measurement,
// not served by any registry): the measurement runtime that the app receiver
// (app.receiver.MultiReceiver, kind 11) reports to: a Logcat logger, the flag settings and a worker
// thread. Nothing is sent.
package measurement;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MeasurementRuntime {
    public final Logger logger = new Logger();
    public final Config config = new Config();
    public final Worker worker = new Worker();

    /** A part used before the runtime has created it is a fault, as in the SDK. */
    public static void ensureInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static class Logger {
        public final Level warning = new Level(Log.WARN);
        public final Level info = new Level(Log.INFO);
    }

    public static class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }
    }

    public static class Config {
        public boolean isEnabled(String appId, MeasurementFlags.Flag flag) {
            return flag.enabled;
        }
    }

    public static class Worker {
        private final Executor executor = Executors.newSingleThreadExecutor();

        public void post(Runnable work) {
            executor.execute(work);
        }
    }
}
