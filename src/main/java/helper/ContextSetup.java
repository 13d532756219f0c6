package helper;

import android.content.Context;

import androidx.preference.PreferenceManager;

import prefs.PreferenceStore;

/** Sets up what the audio2 settings screens read through their context: the preference store. */
public final class ContextSetup {
    private ContextSetup() {
    }

    public static void apply(Context context) {
        PreferenceStore.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
