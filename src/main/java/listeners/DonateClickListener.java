/*
 * Each click opens one fixed web page through Links.open, which starts a view intent with the
 * parsed address.
 */
package listeners;

import android.view.View;

import com.quanoro.musicfx.main.SettingsActivity;

/** The donation page. */
public final class DonateClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public DonateClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Links.open(activity, "https://appmaker.example/donate");
    }
}
