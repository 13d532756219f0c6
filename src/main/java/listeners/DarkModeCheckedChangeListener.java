/*
 * Reacts to the dark mode switch: it stores the choice as darktheme in the application_settings
 * preferences, gives the chosen theme card the accent stroke, and applies the matching night mode.
 * The card click listeners only set this switch, so this method carries out the change for them as
 * well.
 */
package listeners;

import android.content.Context;
import android.widget.CompoundButton;

import com.quanoro.musicfx.main.SettingsActivity;

import org.quanoro.android.musicfx.R;

import util.NightMode;

/** Dark mode switch: stores "darktheme", applies the night mode and marks the chosen card. */
public final class DarkModeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public DarkModeCheckedChangeListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // A fresh editor is created on every change and kept in SettingsActivity's static field;
        // apply writes it asynchronously.
        SettingsActivity.editor = activity.getApplicationContext()
                .getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit();
        SettingsActivity.editor.putBoolean("darktheme", isChecked).apply();
        int accent = activity.getColor(R.color.accent);
        int transparent = activity.getColor(R.color.transparent);
        // Exactly one card gets the accent stroke: checked marks the dark card and unchecked the
        // light one, and the other card turns transparent.
        activity.lightModeCard.setStrokeColor(isChecked ? transparent : accent);
        activity.darkModeCard.setStrokeColor(isChecked ? accent : transparent);
        NightMode.apply(isChecked ? "dark" : "light");
    }
}
