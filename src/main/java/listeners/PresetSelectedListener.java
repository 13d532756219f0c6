package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.quanoro.musicfx.main.MainActivity;

/** Preset spinner: a device preset, or the last entry, Custom, with the saved band sliders. */
public final class PresetSelectedListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    public PresetSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Setup has applied the saved position already, and a band touch switches to Custom itself.
        if (!activity.equalizerReady || position == activity.presetPosition) {
            return;
        }
        activity.presetPosition = position;
        // Moving the sliders to the new bands must not overwrite the saved Custom values.
        activity.suppressSave = true;
        activity.persistSliders();
        activity.applySavedPreset();
        activity.syncSlidersWithBands();
        activity.suppressSave = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
