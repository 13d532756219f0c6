package listeners;

import com.quanoro.musicfx.main.MainActivity;

import java.util.TimerTask;

/** Two minutes after start: asks the update flow manager again whether an update is out. */
public final class FlowTimerTask extends TimerTask {
    public final MainActivity activity;

    public FlowTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adsComponent.getAppUpdateInfo().addOnSuccessListener(new ActivityCallbacks(activity, 0));
    }
}
