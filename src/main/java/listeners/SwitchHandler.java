/*
 * Reacts to a main-screen switch by mode. Any mode other than 0 only stores the balancer flag.
 * Mode 0 stores the power flag, enables or disables the tabs and the four static effects, moves
 * the tab selection, and sends SoundEnhancerService a start or stop foreground action through
 * startService.
 */
package listeners;

import android.content.Intent;
import android.widget.CompoundButton;

import com.quanoro.musicfx.main.MainActivity;
import com.quanoro.musicfx.receiver.SoundEnhancerService;

/**
 * Mode 0: the power switch turns the effects, the effect tabs and the notification service on or
 * off; mode 1: the balancer switch (read by the headset receiver).
 */
public final class SwitchHandler implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final int mode;

    public SwitchHandler(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Every nonzero mode takes this balancer path, not only mode 1.
        if (mode != 0) {
            activity.setBooleanPref("balancer", isChecked);
            return;
        }
        activity.setBooleanPref("power", isChecked);
        MainActivity.TabUtils.setTabsEnabled(activity.tabs, isChecked);
        MainActivity.equalizer.setEnabled(isChecked);
        MainActivity.bassBoost.setEnabled(isChecked);
        MainActivity.loudnessEnhancer.setEnabled(isChecked);
        MainActivity.virtualizer.setEnabled(isChecked);
        if (isChecked) {
            activity.enableAudioEffects();
            // From the off screen to the first effect; otherwise the chosen effect stays.
            if (activity.tabs.getSelectedTabPosition() <= 0) {
                activity.tabs.selectTab(activity.tabs.getTabAt(1));
            }
        } else {
            // The echo canceler and noise suppressor can be null, so each is checked before being
            // disabled; switching on does not enable them here.
            if (MainActivity.acousticEchoCanceler != null) {
                MainActivity.acousticEchoCanceler.setEnabled(false);
            }
            if (MainActivity.noiseSuppressor != null) {
                MainActivity.noiseSuppressor.setEnabled(false);
            }
            // With the power off, tab 0 is always selected, whatever effect was showing.
            activity.tabs.selectTab(activity.tabs.getTabAt(0));
        }
        Intent service = new Intent(activity, SoundEnhancerService.class);
        // The action string is the only difference between the on and off requests; both go
        // through the same startService call.
        service.setAction(isChecked ? "com.quanoro.soundenhancerservice.action.startforeground"
                : "com.quanoro.soundenhancerservice.action.stopforeground");
        activity.startService(service);
    }
}
