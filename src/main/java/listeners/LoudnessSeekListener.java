/*
 * Applies the loudness slider to the activity's shared loudness enhancer and calls saveSettings
 * after every progress change.
 */
package listeners;

import android.widget.SeekBar;

import com.quanoro.musicfx.main.MainActivity;

/** Loudness slider: the loudness enhancer's target gain in millibels, saved with the other sliders. */
public final class LoudnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public LoudnessSeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is passed unchanged as the target gain. Its upper bound is set by
        // LoudnessTabListener, for example 1200 at level 1.
        MainActivity.loudnessEnhancer.setTargetGain(progress);
        MainActivity.saveSettings(activity);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
