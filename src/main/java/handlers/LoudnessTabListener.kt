/*
 * Stores the chosen loudness level, resizes the loudness slider's range to match it and then saves
 * the slider values.
 */
package handlers

import androidx.preference.PreferenceManager
import com.google.android.material.tabs.TabLayout
import com.quanoro.audioenhancer.main.MainActivity

/** Loudness level tabs: level n allows a loudness gain of up to 1800 * (n + 1) millibels. */
class LoudnessTabListener(val activity: MainActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("loudnesslevel", tab.position).apply()
        val seek = activity.loudnessSeek!!
        // Example: if loudnessMax is 1800, tab 2 gives a top of 5400.
        seek.valueTo = activity.loudnessMax * (tab.position + 1f)
        // A lower top could leave the current value above the range, so the value is pulled down
        // to the new top.
        if (seek.value > seek.valueTo) {
            seek.value = seek.valueTo
        }
        MainActivity.saveSliderValues(activity)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
