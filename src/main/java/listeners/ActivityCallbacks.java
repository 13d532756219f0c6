/*
 * Serves one main screen as three kinds of callback: the success listener of an app update info
 * lookup, a toolbar menu click listener, and a consent info update listener. Each callback method
 * acts only on its own input, so one instance can be registered for any of the three.
 */
package listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.quanoro.musicfx.main.MainActivity;
import com.quanoro.musicfx.main.SettingsActivity;

import org.quanoro.android.musicfx.R;

import app.util.AppUtils;

/**
 * Callbacks of the MusicFX main screen. Mode 0: app update info (the update dialog when a newer
 * version is out); mode 1: toolbar menu; mode 3: consent information updated (the consent form
 * when one is required).
 */
public final class ActivityCallbacks implements OnSuccessListener<AppUpdateInfo>,
        Toolbar.OnMenuItemClickListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;
    public final int mode;

    public ActivityCallbacks(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Only the UPDATE_AVAILABLE state opens the dialog, and every other availability state
        // does nothing. The available version code is passed as text.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            AppUtils.showUpdateDialog(activity, String.valueOf(info.availableVersionCode()));
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
            return true;
        }
        // Returning false for any other item leaves that click unhandled, so other handlers of the
        // menu can still act on it.
        return false;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The library decides whether a form is needed. The error callback is empty, so a form
        // that fails to load or show leaves the screen as it is.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> { });
    }
}
