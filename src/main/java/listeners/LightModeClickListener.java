package listeners;

import android.view.View;

import com.quanoro.musicfx.main.SettingsActivity;

/**
 * Light card: dark mode off (the switch does the rest); the strokes mark the light and the dark card.
 * DarkModeClickListener is the same for the dark card.
 */
public class LightModeClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int lightStroke;
    public final int darkStroke;
    private final boolean darkMode;

    public LightModeClickListener(SettingsActivity activity, int lightStroke, int darkStroke) {
        this(activity, lightStroke, darkStroke, false);
    }

    LightModeClickListener(SettingsActivity activity, int lightStroke, int darkStroke, boolean darkMode) {
        this.activity = activity;
        this.lightStroke = lightStroke;
        this.darkStroke = darkStroke;
        this.darkMode = darkMode;
    }

    @Override
    public void onClick(View view) {
        activity.lightModeCard.setStrokeColor(lightStroke);
        activity.darkModeCard.setStrokeColor(darkStroke);
        activity.darkModeSwitch.setChecked(darkMode);
    }
}
