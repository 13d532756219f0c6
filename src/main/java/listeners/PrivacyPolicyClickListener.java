/*
 * Handles the privacy-policy entry of the settings screen by handing a fixed policy address to
 * Links.open together with the settings activity.
 */
package listeners;

import android.view.View;

import com.quanoro.musicfx.main.SettingsActivity;

/** The privacy policy. */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public PrivacyPolicyClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Links.open(activity, "https://appmaker.example/privacy-policy-eula");
    }
}
