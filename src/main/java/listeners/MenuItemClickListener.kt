/*
 * Opens the targets of the audio2 main screen's toolbar menu: three items start activities of this
 * app, and one opens a store developer page through Links.open.
 */
package listeners

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.quanoro.audio2.activity.MainActivity
import com.quanoro.audio2.activity.SettingsActivity
import com.quanoro.audio2.activity.SpeakerCleanActivity
import com.quanoro.audio2.activity.UpgradeActivity
import org.quanoro.android.musicfx.R

/** The toolbar menu of the audio2 main screen: settings, speaker clean, upgrade, the developer's apps. */
class MenuItemClickListener(private val activity: MainActivity) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.settings -> activity.startActivity(Intent(activity, SettingsActivity::class.java))
            R.id.clean_speaker -> activity.startActivity(Intent(activity, SpeakerCleanActivity::class.java))
            R.id.upgrade -> activity.startActivity(Intent(activity, UpgradeActivity::class.java))
            R.id.apps -> Links.open(activity, "https://play.google.com/store/apps/dev?id=0000000000000000000")
        }
        // True is returned for every item, including ids not matched above, so each click counts
        // as handled.
        return true
    }
}
