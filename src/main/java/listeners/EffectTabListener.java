package listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.quanoro.musicfx.main.MainActivity;

/**
 * Effect tabs: 0 (hidden) is the off screen; 1 movie, 2 music and 3 game apply their fixed deep
 * bass, loudness and surround levels; 4 (user) applies the user's own sliders, restored from the
 * saved values.
 */
public final class EffectTabListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public EffectTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The off tab stays hidden: a selection makes the tab layout show every tab view again.
        activity.tabs.getTabAt(0).view.setVisibility(View.GONE);
        activity.hideAllScreens();
        switch (tab.getPosition()) {
            case 1:
                activity.movieScreenLayout.setVisibility(View.VISIBLE);
                apply(activity.movieDeepBass, activity.movieLoudness, activity.movieSurround);
                break;
            case 2:
                activity.musicScreenLayout.setVisibility(View.VISIBLE);
                apply(activity.musicDeepBass, activity.musicLoudness, activity.musicSurround);
                break;
            case 3:
                activity.gameScreenLayout.setVisibility(View.VISIBLE);
                apply(activity.gameDeepBass, activity.gameLoudness, activity.gameSurround);
                break;
            case 4:
                activity.userScreenLayout.setVisibility(View.VISIBLE);
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                // Read all three first: each slider change saves all three.
                int deepBass = preferences.getInt("deepbass", activity.userDeepBass);
                int loudness = preferences.getInt("loudness", activity.userLoudness);
                int surround = preferences.getInt("surround", activity.userSurround);
                activity.deepBassSeek.setProgress(deepBass);
                activity.loudnessSeek.setProgress(loudness);
                activity.surroundSeek.setProgress(surround);
                apply(activity.deepBassSeek.getProgress(), activity.loudnessSeek.getProgress(),
                        activity.surroundSeek.getProgress());
                break;
            default:
                activity.offScreenLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    static void apply(int deepBass, int loudness, int surround) {
        if (MainActivity.bassBoost.getStrengthSupported()) {
            MainActivity.bassBoost.setStrength((short) deepBass);
        }
        MainActivity.loudnessEnhancer.setTargetGain(loudness);
        MainActivity.virtualizer.setStrength((short) surround);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
