package listeners;

import com.quanoro.musicfx.main.MainActivity;

import java.util.TimerTask;

/** Two minutes after start: asks the app update manager again whether an update is out. */
public final class UpdateCheckTask extends TimerTask {
    public final MainActivity activity;

    public UpdateCheckTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ActivityCallbacks(activity, 0));
    }
}
