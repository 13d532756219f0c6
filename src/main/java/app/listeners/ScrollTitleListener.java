/*
 * Updates a screen's action button and toolbar title as its content scrolls, serving MainActivity
 * for kind 0 and MainGamingActivity for any other kind. Direction comes only from comparing
 * scrollY with oldScrollY, so scrollX is ignored and an event with equal vertical positions
 * changes nothing. The upward path probes PackageManager for related app packages on every upward
 * event, so an install or removal while the screen is open shows up on the next upward scroll.
 * binding, and packageMngr for upward scrolls, must be set on the activity beforehand, or the
 * handler ends in an exception.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.view.View;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.MainGamingActivity;

import org.quanoro.android.musicfx.R;

import app.base.ShakeBaseActivity;
import ui.binding.ContentBinding;
import ui.binding.SummaryBinding;
import checks.KotlinChecks;

public final class ScrollTitleListener implements View.OnScrollChangeListener {
    /**
     * 0 selects the MainActivity branch; any other value selects the MainGamingActivity branch,
     * and activity must be of that type or the cast throws ClassCastException.
     */
    public final int kind;
    public final ShakeBaseActivity activity;

    public ScrollTitleListener(ShakeBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Scrolling down collapses the button and shows the switch state; scrolling up
    // expands it again and shows the name of the installed edition.
    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int kind = this.kind;
        final ShakeBaseActivity shakeBaseActivity = this.activity;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) shakeBaseActivity;
                KotlinChecks.checkNotNullParameter("this$0", mainActivity);
                // A scrollY greater than oldScrollY counts as scrolling down; for example 240
                // after 200 hides the button, while 200 after 240 shows it.
                if (scrollY > oldScrollY) {
                    // binding is read and checked afresh before each use rather than cached; an
                    // unset binding ends the handler with an exception instead of skipping the
                    // update.
                    ContentBinding contentBinding = mainActivity.binding;
                    if (contentBinding == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    contentBinding.actionButton.hide();
                    ContentBinding contentBinding2 = mainActivity.binding;
                    if (contentBinding2 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The title reflects the switch at the moment of this event, so toggling the
                    // switch without scrolling down again leaves the old title in place.
                    if (contentBinding2.navigation.powerSwitch.isChecked()) {
                        ContentBinding contentBinding3 = mainActivity.binding;
                        if (contentBinding3 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        contentBinding3.toolbar.setTitle(mainActivity.getString(R.string.eq_notification_title));
                    } else {
                        ContentBinding contentBinding3 = mainActivity.binding;
                        if (contentBinding3 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        contentBinding3.toolbar.setTitle(mainActivity.getString(R.string.eq_notification_sub));
                    }
                } else if (scrollY < oldScrollY) {
                    // The button is shown first, so it is visible even if a later package lookup
                    // or title update throws.
                    ContentBinding contentBinding = mainActivity.binding;
                    if (contentBinding == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    contentBinding.actionButton.show();
                    PackageManager packageMngr = mainActivity.packageMngr;
                    if (packageMngr == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                        throw null;
                    }
                    // musicFxInstalled starts false and turns true only when getPackageInfo
                    // returns normally; a missing package leaves it false through the empty catch.
                    boolean musicFxInstalled = false;
                    try {
                        // Flags 0 request no extra details; the call serves purely as an existence
                        // test and its returned info is discarded.
                        packageMngr.getPackageInfo("com.quanoro.android.musicfx", 0);
                        musicFxInstalled = true;
                    } catch (PackageManager.NameNotFoundException unused) {
                    }
                    PackageManager packageMngr2 = mainActivity.packageMngr;
                    if (packageMngr2 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                        throw null;
                    }
                    // This check uses the reverse pattern, starting true and clearing it in the
                    // catch, but the meaning is the same: true when the package is found.
                    boolean plusInstalled = true;
                    try {
                        packageMngr2.getPackageInfo("com.quanoro.plus", 0);
                    } catch (PackageManager.NameNotFoundException unused2) {
                        plusInstalled = false;
                    }
                    // Title precedence: either of the first two packages gives soundwaveboom_name;
                    // otherwise the third package gives soundwaveplus_name, and none at all gives
                    // soundwave_name. Example: only the third package installed skips this branch
                    // and ends on soundwaveplus_name.
                    if (plusInstalled || musicFxInstalled) {
                        ContentBinding contentBinding5 = mainActivity.binding;
                        if (contentBinding5 != null) {
                            contentBinding5.toolbar.setTitle(mainActivity.getString(R.string.soundwaveboom_name));
                            return;
                        } else {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // The third lookup runs only when neither earlier package was found, so at
                        // most three lookups happen per upward event.
                        PackageManager packageMngr3 = mainActivity.packageMngr;
                        if (packageMngr3 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                            throw null;
                        }
                        // If the third package is missing, the catch sets the fallback title and
                        // returns, so reaching the code after the try means the package was found.
                        try {
                            packageMngr3.getPackageInfo("com.quanoro.musicfxpro", 0);
                        } catch (PackageManager.NameNotFoundException unused3) {
                            ContentBinding contentBinding3 = mainActivity.binding;
                            if (contentBinding3 != null) {
                                contentBinding3.toolbar.setTitle(mainActivity.getString(R.string.soundwave_name));
                                return;
                            } else {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        ContentBinding contentBinding4 = mainActivity.binding;
                        if (contentBinding4 != null) {
                            contentBinding4.toolbar.setTitle(mainActivity.getString(R.string.soundwaveplus_name));
                            return;
                        } else {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                // Reached when scrollY equals oldScrollY, or after the downward branch sets its
                // title; nothing else changes.
                return;
            default:
                // The gaming branch mirrors the main one with SummaryBinding in place of
                // ContentBinding and a single package lookup on the upward path.
                MainGamingActivity mainGamingActivity = (MainGamingActivity) shakeBaseActivity;
                KotlinChecks.checkNotNullParameter("this$0", mainGamingActivity);
                if (scrollY > oldScrollY) {
                    SummaryBinding summaryBinding0 = mainGamingActivity.binding;
                    if (summaryBinding0 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    summaryBinding0.actionButton.hide();
                    SummaryBinding summaryBinding = mainGamingActivity.binding;
                    if (summaryBinding == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Same switch-driven choice as kind 0, except each title branch returns
                    // directly.
                    if (summaryBinding.navigation.powerSwitch.isChecked()) {
                        SummaryBinding summaryBinding2 = mainGamingActivity.binding;
                        if (summaryBinding2 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        summaryBinding2.toolbar.setTitle(mainGamingActivity.getString(R.string.eq_notification_title));
                        return;
                    }
                    SummaryBinding summaryBinding3 = mainGamingActivity.binding;
                    if (summaryBinding3 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    summaryBinding3.toolbar.setTitle(mainGamingActivity.getString(R.string.eq_notification_sub));
                    return;
                } else if (scrollY < oldScrollY) {
                    SummaryBinding summaryBinding0 = mainGamingActivity.binding;
                    if (summaryBinding0 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The button is shown before the lookup, as in the kind 0 branch.
                    summaryBinding0.actionButton.show();
                    PackageManager packageManager = mainGamingActivity.packageMngr;
                    if (packageManager == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                        throw null;
                    }
                    // One lookup decides the title: found gives soundwavegamingplus_name, missing
                    // gives soundwavegaming_name through the catch, which returns before the
                    // found-case code.
                    try {
                        packageManager.getPackageInfo("com.quanoro.gamesound.paid", 0);
                    } catch (PackageManager.NameNotFoundException unused4) {
                        SummaryBinding summaryBinding5 = mainGamingActivity.binding;
                        if (summaryBinding5 != null) {
                            summaryBinding5.toolbar.setTitle(mainGamingActivity.getString(R.string.soundwavegaming_name));
                            return;
                        } else {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    SummaryBinding summaryBinding4 = mainGamingActivity.binding;
                    if (summaryBinding4 != null) {
                        summaryBinding4.toolbar.setTitle(mainGamingActivity.getString(R.string.soundwavegamingplus_name));
                        return;
                    } else {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Equal vertical positions leave the button and title unchanged.
                    return;
                }
        }
    }
}
