/*
 * Handles taps on the controls of a MainGamingActivity by switching on an action code fixed at
 * construction, so one class serves many buttons on that screen. Most branches read the activity's
 * binding to change panel visibility, card colours or switch states, then call restoreSwitchStates
 * and applyViewVisibility in that order. Case 8 stores the footer's switches and sliders under a
 * key set chosen by the headset switch, and case 9 resets those controls. Cases 12 to 17 start an
 * installed game or open its store listing. Every read of binding or packageMngr is null-checked
 * again, and a null ends in throwUninitializedPropertyAccessException followed by throw null.
 */
package app.listeners;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.MainGamingActivity;
import com.quanoro.application.activity.SoundWavePlusActivity;

import org.quanoro.android.musicfx.R;

import app.base.RewardAdTimer;
import checks.KotlinChecks;
import ui.binding.SummaryBinding;

/**
 * Pairs one action code with the activity it acts on. Both fields are final, so a listener always
 * runs the same branch, and a screen needs one instance per button.
 */
public final class GamingPanelClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Codes 0 to 17 each have their own case, and any other value,
     * negative ones included, runs the default branch that dismisses the info card.
     */
    public final int action;
    /**
     * The screen whose binding, host context, packageMngr, rewardTimer and save helpers the
     * branches read and write.
     */
    public final MainGamingActivity activity;

    public GamingPanelClickListener(MainGamingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Copies both fields to locals and switches on the action. Every case ends in return or throw,
     * so no branch falls through into the next one.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainGamingActivity activity = this.activity;
        switch (action) {
            case 0:
                // The activity null check runs first in every branch, before binding is read.
                KotlinChecks.checkNotNullParameter("this$0", activity);
                // Case 0 leaves the header and opens the footer panel in speaker mode: it hides
                // the header, shows the panel and clears the headset switch.
                SummaryBinding summaryBinding = activity.binding;
                if (summaryBinding != null) {
                    summaryBinding.header.root.setVisibility(View.GONE);
                    SummaryBinding summaryBinding2 = activity.binding;
                    if (summaryBinding2 != null) {
                        summaryBinding2.footer.panel.setVisibility(View.VISIBLE);
                        SummaryBinding summaryBinding3 = activity.binding;
                        if (summaryBinding3 != null) {
                            // The headset switch is what marks the mode here. Case 0 clears it and
                            // case 1 sets it; the rest of the two branches is the same.
                            summaryBinding3.navigation.headsetModeSwitch.setChecked(false);
                            // The switch is changed before restoreSwitchStates and
                            // applyViewVisibility are called, so both run after the mode change.
                            // Cases 1, 3, 4 and 8 end with the same two calls in the same order.
                            activity.restoreSwitchStates();
                            activity.applyViewVisibility();
                            return;
                        }
                    }
                }
                // Reached when binding is null at any of the three reads. The throw null after the
                // helper call raises a NullPointerException if the helper returns, so control
                // never falls into case 1.
                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                // Case 1 opens the panel in headset mode. It matches case 0 except that the
                // headset switch is set to true.
                SummaryBinding summaryBinding4 = activity.binding;
                if (summaryBinding4 != null) {
                    summaryBinding4.header.root.setVisibility(View.GONE);
                    SummaryBinding summaryBinding5 = activity.binding;
                    if (summaryBinding5 != null) {
                        summaryBinding5.footer.panel.setVisibility(View.VISIBLE);
                        SummaryBinding summaryBinding6 = activity.binding;
                        if (summaryBinding6 != null) {
                            summaryBinding6.navigation.headsetModeSwitch.setChecked(true);
                            activity.restoreSwitchStates();
                            activity.applyViewVisibility();
                            return;
                        }
                    }
                }
                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                // Case 2 goes back to MainActivity, using activity.host as the intent context. It
                // then finishes this screen so the gaming screen is not left on the back stack.
                activity.startActivity(new Intent(activity.host, MainActivity.class));
                activity.finish();
                return;
            case 3:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                // Case 3 highlights the speaker card with the seed-container colour, greys the
                // headset card with the surface-variant colour, and clears the headset switch.
                SummaryBinding summaryBinding7 = activity.binding;
                if (summaryBinding7 != null) {
                    // getColor resolves theme colour resources, so the two cards follow the app
                    // palette instead of fixed ARGB values.
                    summaryBinding7.footer.speakerModeCard.setBackgroundColor(activity.getColor(R.color.md_theme_seedContainer));
                    SummaryBinding summaryBinding8 = activity.binding;
                    if (summaryBinding8 != null) {
                        summaryBinding8.footer.headsetModeCard.setBackgroundColor(activity.getColor(R.color.md_theme_surfaceVariant));
                        SummaryBinding summaryBinding9 = activity.binding;
                        if (summaryBinding9 != null) {
                            summaryBinding9.navigation.headsetModeSwitch.setChecked(false);
                            activity.restoreSwitchStates();
                            activity.applyViewVisibility();
                            return;
                        }
                    }
                }
                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 4:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                // Case 4 mirrors case 3: the card colours are swapped and the headset switch is
                // set.
                SummaryBinding summaryBinding10 = activity.binding;
                if (summaryBinding10 != null) {
                    summaryBinding10.footer.headsetModeCard.setBackgroundColor(activity.getColor(R.color.md_theme_seedContainer));
                    SummaryBinding summaryBinding11 = activity.binding;
                    if (summaryBinding11 != null) {
                        summaryBinding11.footer.speakerModeCard.setBackgroundColor(activity.getColor(R.color.md_theme_surfaceVariant));
                        SummaryBinding summaryBinding12 = activity.binding;
                        if (summaryBinding12 != null) {
                            summaryBinding12.navigation.headsetModeSwitch.setChecked(true);
                            activity.restoreSwitchStates();
                            activity.applyViewVisibility();
                            return;
                        }
                    }
                }
                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                // Case 5 does the same as case 2: it starts MainActivity and finishes this screen.
                activity.startActivity(new Intent(activity.host, MainActivity.class));
                activity.finish();
                return;
            case 6:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                // Case 6 reverses the panel change of cases 0 and 1 by showing the header and
                // hiding the footer panel. Switch states and view visibility are not refreshed
                // here.
                SummaryBinding summaryBinding13 = activity.binding;
                if (summaryBinding13 != null) {
                    summaryBinding13.header.root.setVisibility(View.VISIBLE);
                    SummaryBinding summaryBinding14 = activity.binding;
                    if (summaryBinding14 != null) {
                        summaryBinding14.footer.panel.setVisibility(View.GONE);
                        return;
                    }
                }
                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 7:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                // Case 7 opens SoundWavePlusActivity without calling finish, so pressing back
                // returns to this screen.
                activity.startActivity(new Intent(activity.host, SoundWavePlusActivity.class));
                return;
            case 8:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                // Case 8 saves the footer controls. The headset switch picks the key set: when
                // checked, every key ends in _h_gaming; when unchecked, every key ends in _gaming.
                SummaryBinding summaryBinding15 = activity.binding;
                if (summaryBinding15 != null) {
                    // Headset mode writes eight switches and three sliders. Speaker mode writes
                    // only bass, treble and virtualization, each as a switch and a slider, so it
                    // has no volume, dnd, agc, aec or ns keys.
                    if (summaryBinding15.navigation.headsetModeSwitch.isChecked()) {
                        SummaryBinding summaryBinding16 = activity.binding;
                        if (summaryBinding16 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // binding is read again before each save. A null part-way through throws
                        // after the earlier keys have already been written, leaving a partial
                        // save.
                        activity.saveBoolean("bass_h_gaming", summaryBinding16.footer.bassSwitch.isChecked());
                        SummaryBinding summaryBinding17 = activity.binding;
                        if (summaryBinding17 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activity.saveBoolean("treble_h_gaming", summaryBinding17.footer.trebleSwitch.isChecked());
                        SummaryBinding summaryBinding18 = activity.binding;
                        if (summaryBinding18 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activity.saveBoolean("virtualization_h_gaming", summaryBinding18.footer.virtualizationSwitch.isChecked());
                        SummaryBinding summaryBinding19 = activity.binding;
                        if (summaryBinding19 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activity.saveBoolean("volume_h_gaming", summaryBinding19.footer.volumeSwitch.isChecked());
                        SummaryBinding summaryBinding20 = activity.binding;
                        if (summaryBinding20 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activity.saveBoolean("dnd_h_gaming", summaryBinding20.footer.dndSwitch.isChecked());
                        SummaryBinding summaryBinding21 = activity.binding;
                        if (summaryBinding21 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activity.saveBoolean("agc_h_gaming", summaryBinding21.footer.agcSwitch.isChecked());
                        SummaryBinding summaryBinding22 = activity.binding;
                        if (summaryBinding22 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activity.saveBoolean("aec_h_gaming", summaryBinding22.footer.aecSwitch.isChecked());
                        SummaryBinding summaryBinding23 = activity.binding;
                        if (summaryBinding23 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activity.saveBoolean("ns_h_gaming", summaryBinding23.footer.nsSwitch.isChecked());
                        SummaryBinding summaryBinding24 = activity.binding;
                        if (summaryBinding24 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // getValue returns a float, and the int cast truncates toward zero. A
                        // slider at 300.7 is therefore stored as 300, and any fraction is lost.
                        activity.saveInt("slider_bass_h_gaming", (int) summaryBinding24.footer.bassSlider.getValue());
                        SummaryBinding summaryBinding25 = activity.binding;
                        if (summaryBinding25 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activity.saveInt("slider_treble_h_gaming", (int) summaryBinding25.footer.trebleSlider.getValue());
                        SummaryBinding summaryBinding26 = activity.binding;
                        if (summaryBinding26 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activity.saveInt("slider_virtualization_h_gaming", (int) summaryBinding26.footer.virtualizationSlider.getValue());
                    } else {
                        // Speaker-mode branch: three switches and three sliders are written under
                        // keys without the _h marker.
                        SummaryBinding summaryBinding27 = activity.binding;
                        if (summaryBinding27 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activity.saveBoolean("bass_gaming", summaryBinding27.footer.bassSwitch.isChecked());
                        SummaryBinding summaryBinding28 = activity.binding;
                        if (summaryBinding28 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activity.saveBoolean("treble_gaming", summaryBinding28.footer.trebleSwitch.isChecked());
                        SummaryBinding summaryBinding29 = activity.binding;
                        if (summaryBinding29 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activity.saveBoolean("virtualization_gaming", summaryBinding29.footer.virtualizationSwitch.isChecked());
                        SummaryBinding summaryBinding30 = activity.binding;
                        if (summaryBinding30 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activity.saveInt("slider_bass_gaming", (int) summaryBinding30.footer.bassSlider.getValue());
                        SummaryBinding summaryBinding31 = activity.binding;
                        if (summaryBinding31 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activity.saveInt("slider_treble_gaming", (int) summaryBinding31.footer.trebleSlider.getValue());
                        SummaryBinding summaryBinding32 = activity.binding;
                        if (summaryBinding32 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activity.saveInt("slider_virtualization_gaming", (int) summaryBinding32.footer.virtualizationSlider.getValue());
                    }
                    // Both modes share this refresh, which runs only after every key for the
                    // chosen mode has been written.
                    activity.restoreSwitchStates();
                    activity.applyViewVisibility();
                    return;
                }
                // Reached only when binding is null before the headset switch is read, so nothing
                // has been saved yet.
                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 9:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                SummaryBinding summaryBinding33 = activity.binding;
                if (summaryBinding33 != null) {
                    // Case 9 turns every footer switch off and sets fixed slider values: bass 300,
                    // treble 700 and virtualization 400. Unlike case 8, it saves nothing and does
                    // not call the refresh methods.
                    summaryBinding33.footer.bassSwitch.setChecked(false);
                    SummaryBinding summaryBinding34 = activity.binding;
                    if (summaryBinding34 != null) {
                        summaryBinding34.footer.bassSlider.setValue(300.0f);
                        SummaryBinding summaryBinding35 = activity.binding;
                        if (summaryBinding35 != null) {
                            summaryBinding35.footer.trebleSwitch.setChecked(false);
                            SummaryBinding summaryBinding36 = activity.binding;
                            if (summaryBinding36 != null) {
                                summaryBinding36.footer.trebleSlider.setValue(700.0f);
                                SummaryBinding summaryBinding37 = activity.binding;
                                if (summaryBinding37 != null) {
                                    summaryBinding37.footer.virtualizationSwitch.setChecked(false);
                                    SummaryBinding summaryBinding38 = activity.binding;
                                    if (summaryBinding38 != null) {
                                        summaryBinding38.footer.virtualizationSlider.setValue(400.0f);
                                        SummaryBinding summaryBinding39 = activity.binding;
                                        if (summaryBinding39 != null) {
                                            summaryBinding39.footer.volumeSwitch.setChecked(false);
                                            SummaryBinding summaryBinding40 = activity.binding;
                                            if (summaryBinding40 != null) {
                                                summaryBinding40.footer.dndSwitch.setChecked(false);
                                                SummaryBinding summaryBinding41 = activity.binding;
                                                if (summaryBinding41 != null) {
                                                    summaryBinding41.footer.agcSwitch.setChecked(false);
                                                    SummaryBinding summaryBinding42 = activity.binding;
                                                    if (summaryBinding42 != null) {
                                                        summaryBinding42.footer.aecSwitch.setChecked(false);
                                                        SummaryBinding summaryBinding43 = activity.binding;
                                                        if (summaryBinding43 != null) {
                                                            summaryBinding43.footer.nsSwitch.setChecked(false);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any null read of binding during the reset lands here, after the controls before
                // it have already been reset.
                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 10:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                // Case 10 opens a store listing with an ACTION_VIEW intent. startActivity throws
                // ActivityNotFoundException if no app on the device can handle the link.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.soundwave")));
                return;
            case 11:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                SummaryBinding summaryBinding44 = activity.binding;
                if (summaryBinding44 != null) {
                    // Case 11 calls performClick on the power switch, which toggles a compound
                    // button and runs its click listeners. The switch is then read again to see
                    // the new state.
                    summaryBinding44.navigation.powerSwitch.performClick();
                    SummaryBinding summaryBinding45 = activity.binding;
                    if (summaryBinding45 != null) {
                        // Turning power off returns at once. Turning it on checks whether the paid
                        // package is installed.
                        if (summaryBinding45.navigation.powerSwitch.isChecked()) {
                            try {
                                PackageManager packageManager = activity.packageMngr;
                                if (packageManager != null) {
                                    // Only the exception matters here. When the package is found,
                                    // the method returns with no timer work and the returned info
                                    // is not used.
                                    packageManager.getPackageInfo("com.quanoro.gamesound.paid", 0);
                                    return;
                                } else {
                                    KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                                    throw null;
                                }
                            } catch (PackageManager.NameNotFoundException unused) {
                                // Paid package missing: restart the timer
                                CountDownTimer countDownTimer = activity.rewardTimer;
                                // Any earlier timer is cancelled first, so the old countdown stops
                                // before the new one is stored in its place.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                // The new RewardAdTimer is built from this activity, 0L and 2, and
                                // stored on the activity so a later tap can cancel it.
                                activity.rewardTimer = new RewardAdTimer(activity, 0L, 2);
                                CountDownTimer countDownTimer2 = activity.rewardTimer;
                                if (countDownTimer2 != null) {
                                    countDownTimer2.start();
                                    return;
                                }
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                }
                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 12:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                // Launch the game when installed, otherwise open its store page
                try {
                    // Case 12 uses getPackageInfo purely as an install check. A missing package
                    // throws NameNotFoundException, which sends control to the store fallback.
                    PackageManager packageManager2 = activity.packageMngr;
                    if (packageManager2 != null) {
                        packageManager2.getPackageInfo("com.mobile.legends", 0);
                        // FLAG_ACTIVITY_NEW_TASK starts the game in its own task.
                        // The explicit component names one launch activity inside the checked
                        // package, and both strings must stay in step.
                        activity.startActivity(new Intent().setComponent(new ComponentName("com.mobile.legends", "com.moba.unityplugin.MobaGameMainActivityWithExtractor")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return;
                    }
                    // A null packageMngr ends in an exception that is not a NameNotFoundException,
                    // so it escapes the catch instead of opening the store.
                    KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                    throw null;
                } catch (PackageManager.NameNotFoundException unused2) {
                    // The fallback store link carries the same package id that was checked above.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.mobile.legends")));
                    return;
                }
            case 13:
                // Cases 13 to 17 repeat case 12 for other game packages, each with its own launch
                // activity class. The package name appears three times per case: in the check, in
                // the component and in the store link. All three must match.
                KotlinChecks.checkNotNullParameter("this$0", activity);
                try {
                    PackageManager packageManager3 = activity.packageMngr;
                    if (packageManager3 != null) {
                        packageManager3.getPackageInfo("com.tencent.ig", 0);
                        // This explicit component names one activity class inside the checked
                        // package. If that class is absent, startActivity throws outside the
                        // NameNotFoundException catch.
                        activity.startActivity(new Intent().setComponent(new ComponentName("com.tencent.ig", "com.epicgames.ue4.SplashActivity")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return;
                    }
                    KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                    throw null;
                } catch (PackageManager.NameNotFoundException unused3) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.tencent.ig")));
                    return;
                }
            case 14:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                try {
                    PackageManager packageManager4 = activity.packageMngr;
                    if (packageManager4 != null) {
                        packageManager4.getPackageInfo("com.riotgames.league.wildrift", 0);
                        activity.startActivity(new Intent().setComponent(new ComponentName("com.riotgames.league.wildrift", "com.tencent.lolm.lgame")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return;
                    }
                    KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                    throw null;
                } catch (PackageManager.NameNotFoundException unused4) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.riotgames.league.wildrift")));
                    return;
                }
            case 15:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                try {
                    PackageManager packageManager5 = activity.packageMngr;
                    if (packageManager5 != null) {
                        packageManager5.getPackageInfo("com.activision.callofduty.shooter", 0);
                        activity.startActivity(new Intent().setComponent(new ComponentName("com.activision.callofduty.shooter", "com.tencent.tmgp.cod.CODMPrivatePermissionActivity")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return;
                    }
                    KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                    throw null;
                } catch (PackageManager.NameNotFoundException unused5) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.activision.callofduty.shooter")));
                    return;
                }
            case 16:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                try {
                    PackageManager packageManager6 = activity.packageMngr;
                    if (packageManager6 != null) {
                        packageManager6.getPackageInfo("com.pubg.newstate", 0);
                        activity.startActivity(new Intent().setComponent(new ComponentName("com.pubg.newstate", "com.epicgames.ue4.SplashActivity")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return;
                    }
                    KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                    throw null;
                } catch (PackageManager.NameNotFoundException unused6) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.pubg.newstate")));
                    return;
                }
            case 17:
                KotlinChecks.checkNotNullParameter("this$0", activity);
                try {
                    PackageManager packageManager7 = activity.packageMngr;
                    if (packageManager7 != null) {
                        packageManager7.getPackageInfo("com.gameloft.android.ANMP.GloftA9HM", 0);
                        activity.startActivity(new Intent().setComponent(new ComponentName("com.gameloft.android.ANMP.GloftA9HM", "com.gameloft.android.ANMP.GloftA9HM.MainActivity")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return;
                    }
                    KotlinChecks.throwUninitializedPropertyAccessException("packageMngr");
                    throw null;
                } catch (PackageManager.NameNotFoundException unused7) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.gameloft.android.ANMP.GloftA9HM")));
                    return;
                }
            default:
                // Any code outside 0 to 17 hides the info card and records the dismissal by saving
                // true under library_info_gaming.
                KotlinChecks.checkNotNullParameter("this$0", activity);
                SummaryBinding summaryBinding46 = activity.binding;
                if (summaryBinding46 != null) {
                    summaryBinding46.infoCard.setVisibility(View.GONE);
                    activity.saveBoolean("library_info_gaming", true);
                    return;
                }
                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
