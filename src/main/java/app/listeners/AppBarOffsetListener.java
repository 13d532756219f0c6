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

import a0.c_2;
import a0.h_2;

import e7.j_2;

import org.quanoro.android.musicfx.R;

/**
 * One listener type serves ten screens. screenIndex picks the class that host is cast to: 0 About,
 * 1 AppSettings, 2 BugReport, 3 EnergySave, 4 GamingSettings, 5 GeneralSettings, 6 Plus, 7
 * Settings, 8 SoundWavePlus, and any other value SpeakerClean. A host of the wrong class throws
 * ClassCastException on the first offset callback, not at construction.
 */
public final class AppBarOffsetListener implements r5.e_2 {

    public final MaterialToolbar toolbar;
    public final AppBarLayout appBarLayout;
    public final int screenIndex;
    public final e.n_2 host;

    /**
     * Argument order is host, layout, toolbar, index. It differs from the field order, so check
     * call sites when reordering.
     */
    public AppBarOffsetListener(e.n_2 host, AppBarLayout appBarLayout, MaterialToolbar toolbar, int screenIndex) {
        this.screenIndex = screenIndex;
        this.host = host;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
    }

    @Override
    public final void a(int offset) {
        switch (screenIndex) {
            // All ten branches are the same apart from the cast. A change to the colour rule must
            // be made in every branch, or screens will drift apart.
            case 0:
                AboutActivity activity0 = (AboutActivity) host;
                int num0 = AboutActivity.INITIAL_VALUE;
                j_2.n("this$0", activity0);
                Window window0 = activity0.getWindow();
                j_2.m("getWindow(...)", window0);
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    Object colorLock = h_2.a;
                    // The status bar and toolbar always get the same colour in the same branch, so
                    // they read as one band. Keep the two calls paired.
                    window0.setStatusBarColor(c_2.a(activity0, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(c_2.a(activity0, R.color.md_theme_surface));
                } else {
                    Object colorLock = h_2.a;
                    // Both go transparent together for every position short of fully collapsed,
                    // including partial collapse.
                    window0.setStatusBarColor(c_2.a(activity0, android.R.color.transparent));
                    toolbar.setBackgroundColor(c_2.a(activity0, android.R.color.transparent));
                }
                break;
            case 1:
                AppSettingsActivity activity1 = (AppSettingsActivity) host;
                int num1 = AppSettingsActivity.INITIAL_VALUE;
                j_2.n("this$0", activity1);
                Window window1 = activity1.getWindow();
                j_2.m("getWindow(...)", window1);
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    Object colorLock = h_2.a;
                    window1.setStatusBarColor(c_2.a(activity1, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(c_2.a(activity1, R.color.md_theme_surface));
                } else {
                    Object colorLock = h_2.a;
                    window1.setStatusBarColor(c_2.a(activity1, android.R.color.transparent));
                    toolbar.setBackgroundColor(c_2.a(activity1, android.R.color.transparent));
                }
                break;
            case 2:
                BugReportActivity activity2 = (BugReportActivity) host;
                int num2 = BugReportActivity.INITIAL_VALUE;
                j_2.n("this$0", activity2);
                Window window2 = activity2.getWindow();
                j_2.m("getWindow(...)", window2);
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    Object colorLock = h_2.a;
                    window2.setStatusBarColor(c_2.a(activity2, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(c_2.a(activity2, R.color.md_theme_surface));
                } else {
                    Object colorLock = h_2.a;
                    window2.setStatusBarColor(c_2.a(activity2, android.R.color.transparent));
                    toolbar.setBackgroundColor(c_2.a(activity2, android.R.color.transparent));
                }
                break;
            case 3:
                EnergySaveActivity activity3 = (EnergySaveActivity) host;
                int num3 = EnergySaveActivity.INITIAL_VALUE;
                j_2.n("this$0", activity3);
                Window window3 = activity3.getWindow();
                j_2.m("getWindow(...)", window3);
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    Object colorLock = h_2.a;
                    window3.setStatusBarColor(c_2.a(activity3, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(c_2.a(activity3, R.color.md_theme_surface));
                } else {
                    Object colorLock = h_2.a;
                    window3.setStatusBarColor(c_2.a(activity3, android.R.color.transparent));
                    toolbar.setBackgroundColor(c_2.a(activity3, android.R.color.transparent));
                }
                break;
            case 4:
                GamingSettingsActivity activity4 = (GamingSettingsActivity) host;
                int num4 = GamingSettingsActivity.INITIAL_VALUE;
                j_2.n("this$0", activity4);
                Window window4 = activity4.getWindow();
                j_2.m("getWindow(...)", window4);
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    Object colorLock = h_2.a;
                    window4.setStatusBarColor(c_2.a(activity4, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(c_2.a(activity4, R.color.md_theme_surface));
                } else {
                    Object colorLock = h_2.a;
                    window4.setStatusBarColor(c_2.a(activity4, android.R.color.transparent));
                    toolbar.setBackgroundColor(c_2.a(activity4, android.R.color.transparent));
                }
                break;
            case 5:
                GeneralSettingsActivity activity5 = (GeneralSettingsActivity) host;
                int num5 = GeneralSettingsActivity.DEFAULT_FLAG;
                j_2.n("this$0", activity5);
                Window window5 = activity5.getWindow();
                j_2.m("getWindow(...)", window5);
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    Object colorLock = h_2.a;
                    window5.setStatusBarColor(c_2.a(activity5, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(c_2.a(activity5, R.color.md_theme_surface));
                } else {
                    Object colorLock = h_2.a;
                    window5.setStatusBarColor(c_2.a(activity5, android.R.color.transparent));
                    toolbar.setBackgroundColor(c_2.a(activity5, android.R.color.transparent));
                }
                break;
            case 6:
                PlusActivity activity6 = (PlusActivity) host;
                int num6 = PlusActivity.INITIAL_VALUE;
                j_2.n("this$0", activity6);
                Window window6 = activity6.getWindow();
                j_2.m("getWindow(...)", window6);
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    Object colorLock = h_2.a;
                    window6.setStatusBarColor(c_2.a(activity6, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(c_2.a(activity6, R.color.md_theme_surface));
                } else {
                    Object colorLock = h_2.a;
                    window6.setStatusBarColor(c_2.a(activity6, android.R.color.transparent));
                    toolbar.setBackgroundColor(c_2.a(activity6, android.R.color.transparent));
                }
                break;
            case 7:
                SettingsActivity activity7 = (SettingsActivity) host;
                int num7 = SettingsActivity.DEFAULT_FLAG;
                j_2.n("this$0", activity7);
                Window window7 = activity7.getWindow();
                j_2.m("getWindow(...)", window7);
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    Object colorLock = h_2.a;
                    window7.setStatusBarColor(c_2.a(activity7, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(c_2.a(activity7, R.color.md_theme_surface));
                } else {
                    Object colorLock = h_2.a;
                    window7.setStatusBarColor(c_2.a(activity7, android.R.color.transparent));
                    toolbar.setBackgroundColor(c_2.a(activity7, android.R.color.transparent));
                }
                break;
            case 8:
                SoundWavePlusActivity activity8 = (SoundWavePlusActivity) host;
                int num8 = SoundWavePlusActivity.INITIAL_VALUE;
                j_2.n("this$0", activity8);
                Window window8 = activity8.getWindow();
                j_2.m("getWindow(...)", window8);
                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    Object colorLock = h_2.a;
                    window8.setStatusBarColor(c_2.a(activity8, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(c_2.a(activity8, R.color.md_theme_surface));
                } else {
                    Object colorLock = h_2.a;
                    window8.setStatusBarColor(c_2.a(activity8, android.R.color.transparent));
                    toolbar.setBackgroundColor(c_2.a(activity8, android.R.color.transparent));
                }
                break;
            // Negative indices and any index of 9 or more also end here, so an unknown index is
            // handled as SpeakerCleanActivity.
            default:
                SpeakerCleanActivity activity9 = (SpeakerCleanActivity) host;
                int num9 = SpeakerCleanActivity.INITIAL_VALUE;
                j_2.n("this$0", activity9);
                Window window9 = activity9.getWindow();
                j_2.m("getWindow(...)", window9);

                if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                    Object colorLock = h_2.a;
                    window9.setStatusBarColor(c_2.a(activity9, R.color.md_theme_surface));
                    toolbar.setBackgroundColor(c_2.a(activity9, R.color.md_theme_surface));
                } else {
                    Object colorLock = h_2.a;
                    window9.setStatusBarColor(c_2.a(activity9, android.R.color.transparent));
                    toolbar.setBackgroundColor(c_2.a(activity9, android.R.color.transparent));
                }
                break;
        }

    }
}
