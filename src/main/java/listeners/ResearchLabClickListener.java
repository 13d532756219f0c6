/*
 * Handles the research-lab entry of the settings screen by handing a fixed page address to
 * Links.open together with the settings activity.
 */
package listeners;

import android.view.View;

import com.quanoro.musicfx.main.SettingsActivity;

/** The research lab page. */
public final class ResearchLabClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public ResearchLabClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Links.open(activity, "https://appmaker.example/research-lab");
    }
}
