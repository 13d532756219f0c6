/*
 * Closes the settings screen when the toolbar's navigation arrow is tapped, by finishing the
 * activity the listener was built with; it keeps no other state.
 */
package listeners;

import android.view.View;

import com.quanoro.musicfx.main.SettingsActivity;

/** Toolbar back arrow: closes the settings. */
public final class NavigationClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public NavigationClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
