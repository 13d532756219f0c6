/*
 * Each click opens the store page of one fixed package: Links.store builds the address and
 * Links.open starts a view intent for it.
 */
package listeners;

import android.view.View;

import com.quanoro.musicfx.main.SettingsActivity;

/** Buy Boom: the store page of SoundWave Boom. */
public final class BuyBoomClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public BuyBoomClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Links.open(activity, Links.store("com.quanoro.android.musicfx"));
    }
}
