package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.quanoro.musicfx.main.MainActivity;

/**
 * Preset spinner of the MusicFX main screen (PresetSelector). audio2's main screen names the same
 * class: where both are built, its listener hands a MusicFX owner to PresetSelector.select.
 */
public final class PresetSelectedListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    public PresetSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        PresetSelector.select(activity, position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
