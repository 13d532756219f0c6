package listeners;

import android.view.View;

import com.quanoro.musicfx.main.SettingsActivity;

/** Dark card: dark mode on (the switch does the rest); the strokes mark the light and the dark card. */
public final class DarkModeClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int lightStroke;
    public final int darkStroke;

    public DarkModeClickListener(SettingsActivity activity, int lightStroke, int darkStroke) {
        this.activity = activity;
        this.lightStroke = lightStroke;
        this.darkStroke = darkStroke;
    }

    @Override
    public void onClick(View view) {
        activity.lightModeCard.setStrokeColor(lightStroke);
        activity.darkModeCard.setStrokeColor(darkStroke);
        activity.darkModeSwitch.setChecked(true);
    }
}
