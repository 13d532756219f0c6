package listeners;

import android.view.View;

import com.quanoro.musicfx.main.SettingsActivity;

/** Buy Plus: the store page of the Plus version. */
public final class BuyPlusClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public BuyPlusClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Links.open(activity, Links.store("com.quanoro.musicfxpro"));
    }
}
