package listeners;

import com.quanoro.musicfx.main.SettingsActivity;

/** Dark card: dark mode on (the switch does the rest); the strokes mark the light and the dark card. */
public final class DarkModeClickListener extends LightModeClickListener {
    public DarkModeClickListener(SettingsActivity activity, int lightStroke, int darkStroke) {
        super(activity, lightStroke, darkStroke, true);
    }
}
