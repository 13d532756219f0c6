/*
 * Switches a screen's status bar and toolbar between an opaque surface color and transparent as
 * its AppBarLayout scrolls. The app bar reports its vertical offset on each change. When the bar
 * is fully collapsed, both take the theme's surface color, and otherwise both become transparent.
 * screenIndex decides which activity type host is cast to, and every branch applies the same rule,
 * so the index only has to agree with host's actual class.
 */
package app.listeners;

import android.view.Window;

import com.quanoro.application.activity.AboutActivity;
import com.quanoro.application.activity.AppSettingsActivity;
import com.quanoro.application.activity.BugReportActivity;
import com.quanoro.application.activity.EnergySaveActivity;
import com.quanoro.application.activity.GamingSettingsActivity;
import com.quanoro.application.activity.GeneralSettingsActivity;
import com.quanoro.application.activity.PlusActivity;
import com.quanoro.application.activity.SettingsActivity;
import com.quanoro.application.activity.SoundWavePlusActivity;
import com.quanoro.application.activity.SpeakerCleanActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import checks.KotlinChecks;

import org.quanoro.android.musicfx.R;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * The toolbar is recolored in step with the status bar in every branch.
     */
    public final MaterialToolbar toolbar;
    /**
     * This is the bar whose total scroll range defines "collapsed". It is read from this field,
     * not from the layout argument the callback receives.
     */
    public final AppBarLayout appBarLayout;
    /**
     * Must match host's class: 0 About, 1 AppSettings, 2 BugReport, 3 EnergySave, 4
     * GamingSettings, 5 GeneralSettings, 6 Plus, 7 Settings, 8 SoundWavePlus, and any other value
     * SpeakerClean. A mismatch is not caught at construction; it throws ClassCastException on the
     * first offset change.
     */
    public final int screenIndex;
    /**
     * Typed as the common AppCompatActivity base so one listener class can serve all ten screens.
     * The concrete type is recovered by a cast inside onOffsetChanged.
     */
    public final AppCompatActivity host;

    public AppBarOffsetListener(AppCompatActivity host, AppBarLayout appBarLayout, MaterialToolbar toolbar, int screenIndex) {
        this.screenIndex = screenIndex;
        this.host = host;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
    }

    /**
     * AppBarLayout passes an offset of 0 when fully expanded, down to minus the total scroll range
     * when fully collapsed. Math.abs drops the sign before the comparison.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout layout, int offset) {
        switch (screenIndex) {
            case 0:
                // This cast throws ClassCastException if host is not an AboutActivity.
                AboutActivity activity0 = (AboutActivity) host;
                KotlinChecks.checkNotNullParameter("this$0", activity0);
                Window window0 = activity0.getWindow();
                // The check throws rather than letting a null window reach setStatusBarColor
                // below.
                KotlinChecks.checkNotNullExpressionValue("getWindow(...)", window0);
                // Example: with a total scroll range of 300 px, an offset of -300 gives 300 ==
                // 300, so the collapsed colors apply. Offsets of -299 or 0 keep both transparent,
                // because only an exact match counts as collapsed.
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    // Both views get the same surface color, resolved through ContextCompat
                    // against the activity passed in.
                    window0.setStatusBarColor(ContextCompat.getColor(activity0, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity0, R.color.md_theme_surface));
                } else {
                    // Both stay transparent at any partial or full expansion, so whatever lies
                    // behind the bar shows through.
                    window0.setStatusBarColor(ContextCompat.getColor(activity0, android.R.color.transparent));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity0, android.R.color.transparent));
                }
                break;
            // Same collapsed/expanded rule as case 0, applied to an AppSettingsActivity host.
            case 1:
                AppSettingsActivity activity1 = (AppSettingsActivity) host;
                KotlinChecks.checkNotNullParameter("this$0", activity1);
                Window window1 = activity1.getWindow();
                KotlinChecks.checkNotNullExpressionValue("getWindow(...)", window1);
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    window1.setStatusBarColor(ContextCompat.getColor(activity1, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity1, R.color.md_theme_surface));
                } else {
                    window1.setStatusBarColor(ContextCompat.getColor(activity1, android.R.color.transparent));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity1, android.R.color.transparent));
                }
                break;
            // Same rule, applied to a BugReportActivity host.
            case 2:
                BugReportActivity activity2 = (BugReportActivity) host;
                KotlinChecks.checkNotNullParameter("this$0", activity2);
                Window window2 = activity2.getWindow();
                KotlinChecks.checkNotNullExpressionValue("getWindow(...)", window2);
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    window2.setStatusBarColor(ContextCompat.getColor(activity2, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity2, R.color.md_theme_surface));
                } else {
                    window2.setStatusBarColor(ContextCompat.getColor(activity2, android.R.color.transparent));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity2, android.R.color.transparent));
                }
                break;
            // Same rule, applied to an EnergySaveActivity host.
            case 3:
                EnergySaveActivity activity3 = (EnergySaveActivity) host;
                KotlinChecks.checkNotNullParameter("this$0", activity3);
                Window window3 = activity3.getWindow();
                KotlinChecks.checkNotNullExpressionValue("getWindow(...)", window3);
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    window3.setStatusBarColor(ContextCompat.getColor(activity3, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity3, R.color.md_theme_surface));
                } else {
                    window3.setStatusBarColor(ContextCompat.getColor(activity3, android.R.color.transparent));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity3, android.R.color.transparent));
                }
                break;
            // Same rule, applied to a GamingSettingsActivity host.
            case 4:
                GamingSettingsActivity activity4 = (GamingSettingsActivity) host;
                KotlinChecks.checkNotNullParameter("this$0", activity4);
                Window window4 = activity4.getWindow();
                KotlinChecks.checkNotNullExpressionValue("getWindow(...)", window4);
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    window4.setStatusBarColor(ContextCompat.getColor(activity4, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity4, R.color.md_theme_surface));
                } else {
                    window4.setStatusBarColor(ContextCompat.getColor(activity4, android.R.color.transparent));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity4, android.R.color.transparent));
                }
                break;
            // Same rule, applied to a GeneralSettingsActivity host.
            case 5:
                GeneralSettingsActivity activity5 = (GeneralSettingsActivity) host;
                KotlinChecks.checkNotNullParameter("this$0", activity5);
                Window window5 = activity5.getWindow();
                KotlinChecks.checkNotNullExpressionValue("getWindow(...)", window5);
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    window5.setStatusBarColor(ContextCompat.getColor(activity5, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity5, R.color.md_theme_surface));
                } else {
                    window5.setStatusBarColor(ContextCompat.getColor(activity5, android.R.color.transparent));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity5, android.R.color.transparent));
                }
                break;
            // Same rule, applied to a PlusActivity host.
            case 6:
                PlusActivity activity6 = (PlusActivity) host;
                KotlinChecks.checkNotNullParameter("this$0", activity6);
                Window window6 = activity6.getWindow();
                KotlinChecks.checkNotNullExpressionValue("getWindow(...)", window6);
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    window6.setStatusBarColor(ContextCompat.getColor(activity6, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity6, R.color.md_theme_surface));
                } else {
                    window6.setStatusBarColor(ContextCompat.getColor(activity6, android.R.color.transparent));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity6, android.R.color.transparent));
                }
                break;
            // Same rule, applied to a SettingsActivity host.
            case 7:
                SettingsActivity activity7 = (SettingsActivity) host;
                KotlinChecks.checkNotNullParameter("this$0", activity7);
                Window window7 = activity7.getWindow();
                KotlinChecks.checkNotNullExpressionValue("getWindow(...)", window7);
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    window7.setStatusBarColor(ContextCompat.getColor(activity7, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity7, R.color.md_theme_surface));
                } else {
                    window7.setStatusBarColor(ContextCompat.getColor(activity7, android.R.color.transparent));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity7, android.R.color.transparent));
                }
                break;
            // Same rule, applied to a SoundWavePlusActivity host.
            case 8:
                SoundWavePlusActivity activity8 = (SoundWavePlusActivity) host;
                KotlinChecks.checkNotNullParameter("this$0", activity8);
                Window window8 = activity8.getWindow();
                KotlinChecks.checkNotNullExpressionValue("getWindow(...)", window8);
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    window8.setStatusBarColor(ContextCompat.getColor(activity8, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity8, R.color.md_theme_surface));
                } else {
                    window8.setStatusBarColor(ContextCompat.getColor(activity8, android.R.color.transparent));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity8, android.R.color.transparent));
                }
                break;
            // Any index outside 0 to 8 lands here and needs a SpeakerCleanActivity host.
            default:
                SpeakerCleanActivity activity9 = (SpeakerCleanActivity) host;
                KotlinChecks.checkNotNullParameter("this$0", activity9);
                Window window9 = activity9.getWindow();
                KotlinChecks.checkNotNullExpressionValue("getWindow(...)", window9);

                // The test and the colors are identical across all branches, so changing the
                // collapse test or the colors means editing all ten copies.
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    window9.setStatusBarColor(ContextCompat.getColor(activity9, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity9, R.color.md_theme_surface));
                } else {
                    window9.setStatusBarColor(ContextCompat.getColor(activity9, android.R.color.transparent));
                    toolbar.setBackgroundColor(ContextCompat.getColor(activity9, android.R.color.transparent));
                }
                break;
        }

    }
}
