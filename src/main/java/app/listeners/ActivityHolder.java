/*
 * Keeps one MainActivity reference in a public final field, fixed at construction.
 */
package app.listeners;

import com.quanoro.application.activity.MainActivity;

public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
