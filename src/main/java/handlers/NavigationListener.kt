/*
 * Shows one of two screens for the item picked on the navigation rail and always accepts the
 * selection.
 */
package handlers

import android.view.MenuItem
import android.view.View
import com.google.android.material.navigation.NavigationBarView
import com.quanoro.audioenhancer.main.MainActivity
import org.quanoro.android.musicfx.R

/** Navigation rail: the presets screen or the user screen. */
class NavigationListener(val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.user) {
            activity.presetsScreen!!.visibility = View.GONE
            activity.userScreen!!.visibility = View.VISIBLE
        } else {
            // Any item other than the user item shows the presets screen through the activity.
            activity.showPresetsScreen()
        }
        return true
    }
}
