package listeners;

import android.view.View;

import com.quanoro.musicfx.main.SettingsActivity;

/** Light card: dark mode off (the switch does the rest); the strokes mark the light and the dark card. */
public final class LightModeClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int lightStroke;
    public final int darkStroke;

    public LightModeClickListener(SettingsActivity activity, int lightStroke, int darkStroke) {
        this.activity = activity;
        this.lightStroke = lightStroke;
        this.darkStroke = darkStroke;
    }

    @Override
    public void onClick(View view) {
        activity.lightModeCard.setStrokeColor(lightStroke);
        activity.darkModeCard.setStrokeColor(darkStroke);
        activity.darkModeSwitch.setChecked(false);
    }
}
