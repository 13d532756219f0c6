/*
 * Entry screen that applies the stored theme and navigation bar colours, then either shows an
 * app-open ad or moves straight on to setup or the main screen. onCreate stores the default
 * preferences in the shared Utils.prefs field, picks night mode from dark_mode, and colours the
 * navigation bar from nav_color or dark_mode. It then caches the PackageManager and probes for the
 * musicfx and pro packages. Only when the Application is an AppOpenAdManager and neither package
 * is installed is control handed to the ad loader with a LauncherAdListener; every other path ends
 * in startNextActivity, which opens the next screen and finishes this one.
 */
package com.quanoro.audio2;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.quanoro.audio2.activity.MainActivity;
import com.quanoro.audio2.activity.SetupActivity;
import com.quanoro.application.ads.AppOpenAdManager;

import callback.LauncherAdListener;

import org.quanoro.android.musicfx.R;

import util.Utils;

public final class LauncherActivity extends AppCompatActivity {

    /**
     * The activity itself, used wherever a Context is needed for preferences and colours.
     */
    public final Context context = this;
    public PackageManager packageManager;

    /**
     * Probed first; it must stay non-null, because checkNotNullParameter checks it before the
     * lookup.
     */
    @NonNull
    public String musicfxPackageName = "com.quanoro.android.musicfx";
    @NonNull
    public String proPackageName = "com.quanoro.musicfxpro";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored in the static Utils.prefs so other classes reading that field see the same
        // preferences; the reads below go through it.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Utils.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(context)");
        Utils.prefs = prefs;

        // A missing key reads as false, so a fresh install starts in light mode.
        if (Utils.prefs.getBoolean("dark_mode", false)) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // nav_color takes priority over dark_mode: with both true the bar gets R.color.background,
        // not black.
        if (Utils.prefs.getBoolean("nav_color", false)) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(context, R.color.background));

            // The divider colour setter exists only from API 28 (P); the light-bar flag used below
            // needs API 26 (O).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().setNavigationBarDividerColor(ContextCompat.getColor(context, R.color.background));
            }

            // Inside this branch nav_color has just been read as true, so this re-read is true and
            // the light-navigation-bar flag is cleared.
            boolean isDarkNavBar = Utils.prefs.getBoolean("nav_color", false);

            // Toggle dark navigation bar icons to match the bar colour
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int flags = getWindow().getDecorView().getSystemUiVisibility();
                if (isDarkNavBar) flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                else flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        } else if (Utils.prefs.getBoolean("dark_mode", false)){
            getWindow().setNavigationBarColor(ContextCompat.getColor(context, R.color.black));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().setNavigationBarDividerColor(ContextCompat.getColor(context, R.color.black));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int flags = getWindow().getDecorView().getSystemUiVisibility();
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        } else {
            // Default case: white bar, with the light-bar flag set so the icons are drawn dark and
            // stay visible.
            getWindow().setNavigationBarColor(ContextCompat.getColor(context, R.color.white));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().setNavigationBarDividerColor(ContextCompat.getColor(context, R.color.white));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int flags = getWindow().getDecorView().getSystemUiVisibility();
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        }

        // Cached in the field so both probes below use one instance; a null field ends in the
        // uninitialized-property helper.
        PackageManager pm = getPackageManager();
        Utils.checkNotNullExpressionValue(pm, "packageManager");
        packageManager = pm;

        // The app-open ad is shown only when neither companion package is installed
        boolean isFreeInstalled = false;
        Application application = getApplication();
        AppOpenAdManager appOpenAdManager  = application instanceof AppOpenAdManager
                ? (AppOpenAdManager) application
                : null;
        if (appOpenAdManager != null) {
            String packageName = musicfxPackageName;
            PackageManager packageMngr = packageManager;
            if (packageMngr == null) {
                Utils.throwUninitializedPropertyAccessException("packageMngr");
                // If the helper returns instead of throwing, throw null still stops here with a
                // NullPointerException.
                throw null;
            }
            Utils.checkNotNullParameter(packageName, "packageName");

            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // which is how absence is detected; flag 0 asks for no extra data.
                packageMngr.getPackageInfo(packageName, 0);
                isFreeInstalled = true;
            }
            catch (PackageManager.NameNotFoundException e) {
                isFreeInstalled = false;
            }

            // The pro check runs only when the musicfx package is missing, so having either
            // package skips the ad.
            if (!isFreeInstalled) {
                boolean isProInstalled = false;
                String packageName1 = proPackageName;
                PackageManager packageMngr1 = packageManager;
                if (packageMngr1 == null) {
                    Utils.throwUninitializedPropertyAccessException("packageMngr");
                    throw null;
                }
                Utils.checkNotNullParameter(packageName1, "packageName");

                try {
                    packageMngr1.getPackageInfo(packageName1, 0);
                    isProInstalled = true;
                }
                catch (PackageManager.NameNotFoundException e) {
                    isProInstalled = false;
                }

                if (!isProInstalled) {
                    LauncherAdListener listener = new LauncherAdListener(this);
                    app.ads.AppOpenAdLoader appOpenAdLoader = appOpenAdManager.appOpenAdLoader;
                    if (appOpenAdLoader == null) {
                        Utils.throwUninitializedPropertyAccessException("appOpenAdManager");
                        throw null;
                    }
                    appOpenAdLoader.showAd(this, listener);

                    // Returning skips the startNextActivity call below, so on this path onCreate
                    // never opens the next screen itself.
                    return;
                }
            }
        }

        // Reached when the Application is not an AppOpenAdManager, or when either package is
        // installed.
        startNextActivity();

    }

    /**
     * Picks the next screen from the setup preference flag: if it is missing or false,
     * SetupActivity opens; once it is true, MainActivity opens. Preferences are re-read into
     * Utils.prefs first, so the read does not depend on onCreate having set that field. finish()
     * removes the launcher, so Back does not return to it.
     */
    public final void startNextActivity() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Utils.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(context)");
        Utils.prefs = prefs;

        Intent intent;
        if (!Utils.prefs.getBoolean("setup_20210707", false)) {
            intent = new Intent(this, SetupActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        startActivity(intent);
        finish();
    }

}
