package listeners;

import com.quanoro.musicfx.main.MainActivity;

/** The MusicFX preset spinner's choice: a device preset, or the last entry, Custom, with the saved band sliders. */
public final class PresetSelector {
    private PresetSelector() {
    }

    public static void select(MainActivity activity, int position) {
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
}
