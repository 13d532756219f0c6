/*
 * Handles the terms-of-use entry of the settings screen by handing a fixed terms address to
 * Links.open together with the settings activity.
 */
package listeners;

import android.view.View;

import com.quanoro.musicfx.main.SettingsActivity;

/** The terms of use. */
public final class TermsOfUseClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public TermsOfUseClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Links.open(activity, "https://appmaker.example/terms-of-use-eula");
    }
}
