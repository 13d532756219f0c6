package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.quanoro.audio2.activity.MainActivity;

/**
 * The preset spinner of the audio2 main screen (Audio2PresetSelector). The MusicFX main screen names
 * the same class with its own owner: where both are built, the owner's type picks the selector.
 */
public final class PresetSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Object activity;

    public PresetSelectedListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Audio2PresetSelector.select((MainActivity) activity, position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
