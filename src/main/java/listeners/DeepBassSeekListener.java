/*
 * Applies the deep bass slider to the activity's shared bass boost effect and calls saveSettings
 * after every progress change.
 */
package listeners;

import android.widget.SeekBar;

import com.quanoro.musicfx.main.MainActivity;

/** Deep bass slider: the bass boost strength (0..1000), saved with the other sliders. */
public final class DeepBassSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public DeepBassSeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Devices without strength support skip setStrength, but saveSettings still runs. The cast
        // to short holds the slider's 0 to 1000 range.
        if (MainActivity.bassBoost.getStrengthSupported()) {
            MainActivity.bassBoost.setStrength((short) progress);
        }
        MainActivity.saveSettings(activity);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
