// Stand-in for a Google Analytics for Firebase internal (play-services-measurement,
// not served by any registry): a job of the measurement runtime's worker. Job 2 fetches the
// triggers from the server; this stand-in sends and fetches nothing, so a job has no work to do.
package tasks;

import measurement.MeasurementRuntime;

public class MeasurementTask implements Runnable {
    public MeasurementTask(int job, MeasurementRuntime runtime) {
    }

    @Override
    public void run() {
    }
}
