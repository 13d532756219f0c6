package support;

import android.os.Handler;

import com.quanoro.application.activity.SetupActivity;

/**
 * The setup screen's poller: every 250 ms, Complete is enabled while the agree box is checked.
 * It re-posts itself until Complete clears the handler or the screen finishes.
 */
public final class DelayedTaskRunnable implements Runnable {
    public final SetupActivity activity;
    public final Handler handler;

    /** kind: the task's number where the screen posts it (13); the setup poller is the only one. */
    public DelayedTaskRunnable(SetupActivity activity, Handler handler, int kind) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        SetupBinding binding = activity.binding;
        binding.completeButton.setEnabled(binding.eulaCheckBox.isChecked());
        if (!activity.isFinishing()) {
            handler.postDelayed(this, 250L);
        }
    }
}
