/*
 * Applies the surround seek bar to the shared static virtualizer on every progress change and then
 * saves the settings; touch start and stop do nothing.
 */
package listeners;

import android.widget.SeekBar;

import com.quanoro.musicfx.main.MainActivity;

/** Surround slider: the virtualizer strength (0..1000), saved with the other sliders. */
public final class SurroundSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public SurroundSeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is cast straight to short, so the bar's maximum must stay within short
        // range.
        MainActivity.virtualizer.setStrength((short) progress);
        // Settings are saved for changes made from code too, since fromUser is not checked.
        MainActivity.saveSettings(activity);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
