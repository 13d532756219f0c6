/*
 * Handles the review entry of the settings screen: Links.store builds a store address from this
 * app's own package name, which is then handed to Links.open.
 */
package listeners;

import android.view.View;

import com.quanoro.musicfx.main.SettingsActivity;

/** Review: this app's store page. */
public final class PlayReviewClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public PlayReviewClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Links.open(activity, Links.store(activity.getPackageName()));
    }
}
