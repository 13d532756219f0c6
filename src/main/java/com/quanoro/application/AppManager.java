/*
 * Application object that keeps a static handle to itself, binds PreferenceStore to the default
 * shared preferences at start-up, and sets the PLUS_VERSION / NON_PLUS_VERSION pair from which of
 * four packages is installed. On every activity start it then forces the light theme while the
 * pair reads as not plus. onCreate always writes the two flags together with opposite values, and
 * readers test both, so with nothing stored yet (defaults false and true) the app counts as not
 * plus.
 */
package com.quanoro.application;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.quanoro.application.ads.AppOpenAdManager;
import com.google.android.material.color.DynamicColors;

import checks.KotlinChecks;

import prefs.PreferenceStore;

import appcontext.AppContextProvider;

import packages.PackageChecks;


public final class AppManager extends AppOpenAdManager {
    /**
     * Assigned by the constructor, so it holds the last AppManager built and stays null until the
     * framework creates the application.
     */
    public static AppManager instance;

    public AppManager() {
        instance = this;
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        KotlinChecks.checkNotNullParameter("activity", activity);
        super.onActivityStarted(activity);
        // Without the plus version the app stays on the light theme
        if (!PreferenceStore.getBoolean("PLUS_VERSION", false) &&
                PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
            // This runs after super.onActivityStarted on every start, so a theme the user picked
            // is rewritten to light each time an activity starts while the app is not plus.
            PreferenceStore.getPreferences().edit().putString("app_theme", "light").apply();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Context context = AppContextProvider.appContext();
        // Android uses packageName + "_preferences" as the default shared preferences file; it is
        // set into PreferenceStore before any other PreferenceStore call in this method.
        SharedPreferences sharedPreferences = context
                .getSharedPreferences(context.getPackageName() + "_preferences", MODE_PRIVATE);
        KotlinChecks.checkNotNullExpressionValue(
                "getDefaultSharedPreferences(...)", sharedPreferences);
        PreferenceStore.preferences = sharedPreferences;
        // open_dialog guards one run of the app: a new start runs the launcher's check again.
        PreferenceStore.setOpenDialog(false);
        // Apply dynamic colours when the device supports them
        DynamicColors.applyToActivitiesIfAvailable(this);
        PackageManager packageManager = getApplicationContext().getPackageManager();
        KotlinChecks.checkNotNull(packageManager);
        // Any of these installed packages unlocks the plus version
        if (PackageChecks.hasPackage(packageManager, "com.quanoro.android.musicfx")) {
            PreferenceStore.putBoolean("PLUS_VERSION", true);
            PreferenceStore.putBoolean("NON_PLUS_VERSION", false);
        } else {
            if (PackageChecks.hasPackage(packageManager, "com.quanoro.musicfxpro")) {
                PreferenceStore.putBoolean("PLUS_VERSION", true);
                PreferenceStore.putBoolean("NON_PLUS_VERSION", false);
            } else {
                if (PackageChecks.hasPackage(packageManager, "com.quanoro.gamesound.paid")) {
                    PreferenceStore.putBoolean("PLUS_VERSION", true);
                    PreferenceStore.putBoolean("NON_PLUS_VERSION", false);
                } else {
                    if (PackageChecks.hasPackage(packageManager, "com.quanoro.plus")) {
                        PreferenceStore.putBoolean("PLUS_VERSION", true);
                        PreferenceStore.putBoolean("NON_PLUS_VERSION", false);
                    } else {
                        PreferenceStore.putBoolean("PLUS_VERSION", false);
                        PreferenceStore.putBoolean("NON_PLUS_VERSION", true);
                    }
                }
            }
        }
    }
}
