package com.quanoro.application;

import scheme.ColorSchemeConfig;
import scheme.ColorSeed;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.ContextThemeWrapper;

import com.quanoro.application.ads.AppOpenAdManager;
import com.google.android.gms.internal.ads.tq0;

import checks.KotlinChecks;

import prefs.PreferenceStore;

import java.util.Map;

import preferences.PreferenceNames;

import appcontext.AppContextProvider;

import org.quanoro.android.musicfx.R;

import packages.PackageChecks;

import support.IntHolder;

import theme.LayoutListener;
import theme.ColorOverrides;
import theme.ThemeActivityCallbacks;
import theme.ThemeAttrs;
import theme.ThemeSupport;

/**
 * Application class. The constructor publishes this object through the static field, so the field
 * is set before onCreate runs.
 */
public final class AppManager extends AppOpenAdManager {
    public static AppManager instance;

    public AppManager() {
        instance = this;
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        KotlinChecks.checkNotNullParameter("activity", (Object) activity);
        super.onActivityStarted(activity);
        // Without the plus version the app stays on the light theme
        if (!PreferenceStore.getBoolean("PLUS_VERSION", false) &&
                PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
            // This runs on every activity start, so a non-plus user who picks another theme is
            // reset to "light" at the next screen. With both defaults, a store that has neither
            // key counts as non-plus.
            PreferenceStore.getPreferences().edit().putString("app_theme", "light").apply();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        SharedPreferences previousPreferences = PreferenceStore.preferences;
        Context context = AppContextProvider.appContext();
        SharedPreferences sharedPreferences = context
                .getSharedPreferences(PreferenceNames.defaultName(context), MODE_PRIVATE);
        KotlinChecks.checkNotNullExpressionValue(
                "getDefaultSharedPreferences(...)", (Object) sharedPreferences);
        // The store is replaced before the plus flags are written at the end of this method.
        PreferenceStore.preferences = sharedPreferences;
        // Apply dynamic colours when the device supports them
        dynamicColors:
        {
            if (LayoutListener.isSupported()) {
                final IntHolder intHolder = new IntHolder();
                registerActivityLifecycleCallbacks(new ThemeActivityCallbacks(new ThemeAttrs(intHolder)));
                IntHolder overlayHolder = new IntHolder();
                overlayHolder.value = 0;
                ThemeAttrs themeAttrs = new ThemeAttrs(overlayHolder);
                if (LayoutListener.isSupported()) {
                    int themeOverlay = themeAttrs.themeOverlay;
                    if (themeOverlay == 0) {
                        // If ThemeAttrs gives no overlay, the first attribute of
                        // LayoutListener.THEME_ATTRS is read from the app theme. A result of 0
                        // means none and skips colouring. The TypedArray must be recycled after
                        // reading.
                        TypedArray array = obtainStyledAttributes(LayoutListener.THEME_ATTRS);
                        themeOverlay = array.getResourceId(0, 0);
                        array.recycle();
                    }
                    if (themeOverlay != 0) {
                        Integer seedColor = themeAttrs.seedColor;
                        if (seedColor != null) {
                            int seedValue = seedColor;
                            ColorSeed colorSeed = new ColorSeed(seedValue);
                            boolean isDark = !tq0.W(this, R.attr.isLightTheme, true);
                            UiModeManager uiModeManager = (UiModeManager) getSystemService("uimode");
                            // UiModeManager.getContrast exists only from API 34, so older devices
                            // use 0.0.
                            float contrast = uiModeManager != null && Build.VERSION.SDK_INT >= 34
                                    ? uiModeManager.getContrast()
                                    : 0.0F;
                            ColorSchemeConfig schemeConfig = new ColorSchemeConfig(colorSeed, isDark, contrast);
                            int sdkInt = Build.VERSION.SDK_INT;
                            AppContextProvider colorOverride = ThemeSupport.colorOverride;
                            // Colour overrides are only available from API 30 on
                            if (((30 > sdkInt || sdkInt > 33) && sdkInt < 34 ? null : colorOverride) != null) {
                                Map map = ColorOverrides.forScheme(schemeConfig);
                                ContextThemeWrapper wrapper = new ContextThemeWrapper(this,
                                        R.style.ThemeOverlay_Material3_PersonalizedColors);
                                wrapper.applyOverrideConfiguration(new Configuration());
                                tq0.a(wrapper, map);
                                // Once overrides are applied, this skips the plain overlay wrapper
                                // below.
                                break dynamicColors;
                            }
                        }
                        // Reached when there is no seed colour or no usable override.
                        new ContextThemeWrapper(this, themeOverlay);
                    }
                }
            }
        }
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
