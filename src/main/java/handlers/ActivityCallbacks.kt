/*
 * Handles two callbacks for the main screen. An update-info result opens the update dialog only
 * when the store reports an update as available. A toolbar click handles only the speaker-clean
 * item, which opens the speaker-clean screen.
 */
package handlers

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.util.AppUtils
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import com.quanoro.audioenhancer.main.MainActivity
import com.quanoro.audioenhancer.tools.SpeakerCleanActivity
import org.quanoro.android.musicfx.R

/** App update info (the update dialog when a newer version is out) and the toolbar menu. */
class ActivityCallbacks(val activity: MainActivity) : OnSuccessListener<AppUpdateInfo>, Toolbar.OnMenuItemClickListener {
    override fun onSuccess(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            AppUtils.showUpdateDialog(activity, info.availableVersionCode().toString())
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.speaker_clean) {
            activity.startActivity(Intent(activity, SpeakerCleanActivity::class.java))
            return true
        }
        // Returning false leaves every other menu item to the toolbar's default handling.
        return false
    }
}
