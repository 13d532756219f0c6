/*
 * Handles a tap on the other-apps entry of the settings screen by passing a fixed store address
 * for the developer listing to Links.open with the settings activity.
 */
package listeners;

import android.view.View;

import com.quanoro.musicfx.main.SettingsActivity;

/** The developer's other apps on the store. */
public final class OtherAppsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public OtherAppsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Links.open(activity, "https://play.google.com/store/apps/dev?id=0000000000000000000");
    }
}
