package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.quanoro.application.activity.MainActivity;

import app.effects.AudioEffects;

/**
 * Item listener of MainActivity's preset spinner. A device preset is applied to the equalizer and
 * the band sliders follow it; the user profile (the last entry) keeps the bands as they are. The
 * choice is stored by the save button (spinnerpos).
 */
public final class PresetSelectedListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    public PresetSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedPreset = position;
        if (position < activity.presetNames.size() - 1) {
            AudioEffects.equalizerEffect.usePreset((short) position);
            activity.applyBandLevels();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
