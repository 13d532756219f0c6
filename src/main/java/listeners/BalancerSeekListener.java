/*
 * Maps the balancer slider's progress directly onto the music stream volume through the activity's
 * shared static audio manager.
 */
package listeners;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.quanoro.musicfx.main.MainActivity;

/** Balancer slider: the music volume, set without showing the volume panel. */
public final class BalancerSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public BalancerSeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used unchanged as the volume index, and flags 0 shows no volume panel.
        // fromUser is not checked, so progress set from code also changes the volume.
        MainActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
