package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.quanoro.audio2.activity.MainActivity;

/**
 * The preset spinner of the audio2 and the MusicFX main screens: the owner's type picks the selector
 * (Audio2PresetSelector, PresetSelector).
 */
public final class PresetSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Object activity;

    public PresetSelectedListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (activity instanceof com.quanoro.musicfx.main.MainActivity) {
            PresetSelector.select((com.quanoro.musicfx.main.MainActivity) activity, position);
            return;
        }
        Audio2PresetSelector.select((MainActivity) activity, position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
