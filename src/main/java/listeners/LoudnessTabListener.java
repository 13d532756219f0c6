/*
 * Stores the selected loudness level, rescales the loudness slider's maximum from it, then
 * reapplies the gain and saves settings.
 */
package listeners;

import android.preference.PreferenceManager;

import com.google.android.material.tabs.TabLayout;
import com.quanoro.musicfx.main.MainActivity;

/** Loudness level tabs: level n allows a loudness gain of up to 600 * (n + 1) millibels. */
public final class LoudnessTabListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public LoudnessTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("loudnesslevel", tab.getPosition()).apply();
        // Level 0 allows 600 and level 2 allows 1800. Lowering the maximum clamps a larger
        // progress down to it before the next line reads it, so the gain drops with the cap.
        activity.loudnessSeek.setMax(600 * (tab.getPosition() + 1));
        MainActivity.loudnessEnhancer.setTargetGain(activity.loudnessSeek.getProgress());
        MainActivity.saveSettings(activity);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
