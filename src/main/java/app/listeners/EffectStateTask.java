/*
 * Switches the effect controls of two activity screens between a usable state and a turned-off,
 * dimmed state, and asks for the soft keyboard for a view. All of this sits behind one Runnable
 * that picks its work by an integer mode. run() dispatches on that mode: 0 casts the target to
 * MainActivity and calls applyMainState, 1 does the matching work inline for MainGamingActivity,
 * and any other value treats the target as a View and requests the input method. In the activity
 * modes, enabled sets up the banner, consent and an online check, then makes the action button and
 * the headset mode's switches usable. Disabled may show a dialog, then stores false for power and
 * for that mode's effect keys, unchecks those switches and dims them to half opacity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.MainGamingActivity;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.ads.ConsentManager;
import app.base.ShakeBaseActivity;
import androidx.core.content.ContextCompat;
import ui.binding.ContentBinding;
import ui.binding.SummaryBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import checks.KotlinChecks;
import app.util.InternetCheckTask;
import prefs.PreferenceStore;

import java.util.ArrayList;

import org.quanoro.android.musicfx.R;

/**
 * State lives only in three final fields, set by one of the two constructors. Everything else a
 * run reads is read when run() executes: the target's binding and consentManager fields,
 * PreferenceStore values, headsetModeSwitch and Build.VERSION. The same instance can therefore
 * take different branches on later runs. Each run repeats its side effects in full and keeps no
 * record of earlier runs.
 */
public final class EffectStateTask implements Runnable {
    /**
     * Chooses the half that runs inside each activity mode. True restores the action button and
     * switches and sets up ads, and false turns power and effects off and dims their controls. In
     * the keyboard mode it decides whether the WindowInsetsControllerCompat route is tried before
     * the InputMethodManager call.
     */
    public final boolean enabled;
    /**
     * Selects the run() branch. 0 is the MainActivity path and 1 the MainGamingActivity path. Any
     * other value, including the 2 set by the EditText constructor, is the keyboard path. The mode
     * must match the runtime class of target, or the cast at the top of that branch throws
     * ClassCastException.
     */
    public final int mode;
    /**
     * Typed as KeyEvent.Callback because both Activity and View implement that interface. One
     * field can therefore hold an activity for modes 0 and 1 or an EditText for the keyboard path.
     * run() casts it down again on every call and keeps no casted copy.
     */
    public final KeyEvent.Callback target;
    /**
     * Builds a keyboard task. Mode 2 reaches the default branch of run(). Because enabled is
     * false, that branch skips the insets-controller attempt and goes straight to
     * InputMethodManager.showSoftInput on the given EditText.
     */
    public EffectStateTask(EditText editText) {
        super();
        this.mode = 2;
        this.target = editText;
        this.enabled = false;
    }
    
    /**
     * Runs the MainActivity half of the toggle on the calling thread and changes views directly,
     * so it needs the UI thread. The enabled half builds the banner, consent, layout listener and
     * interstitial load, then restores the action button and the current headset mode's switches.
     * The disabled half may show a dialog, then writes false for power and the mode's effect keys
     * while unchecking and dimming their switches. Steps already taken are not undone when a later
     * step throws.
     */
    private final void applyMainState() {
        // Every Throwable raised in the body, checked or not, is caught only to be passed on
        // unchanged through sneakyThrow. Callers therefore see the original exception object.
        try {
            // A target that is not a MainActivity fails here with ClassCastException before any
            // view or preference changes. A null target passes the cast, so a mode-0 task built
            // with null gets past this line.
            final MainActivity mainActivity = (MainActivity) this.target;
            final boolean b = this.enabled;
            KotlinChecks.checkNotNullParameter("this$0", mainActivity);
            // Dialogs, the AdView, ConsentManager.getInstance and the isDestroyed test use this
            // activity field. String lookups, listeners and binding reads go through mainActivity
            // itself. Because the value is held in a final local, the online-check callback keeps
            // using this same reference even if the field changes before the answer arrives.
            final MainActivity activity = mainActivity.activity;
            // Exactly one half runs per call. The else-if below tests the negation of the same
            // local, so no path skips both halves.
            if (b) {
                // First gate for the enabled half. It passes when PLUS_VERSION is not reported
                // enabled, or when NON_PLUS_VERSION reads true, which is also its default when
                // unset. Example: PLUS_VERSION enabled with NON_PLUS_VERSION stored false fails
                // the gate, so there is no online check, no AdView and no consent request, and the
                // banner area is only hidden.
                if (!PreferenceStore.isEnabled("PLUS_VERSION") || PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                    // The check runs off the main thread; its answer comes back there, after the
                    // ad setup below, and shows the offline dialog unless the screen has gone.
                    new InternetCheckTask("https://google.com").check(reachable -> {
                        // reachable is the check's result. A true result or a destroyed activity
                        // skips the whole block, so no flag is written and no dialog appears.
                        // Example: the check answers false while the activity is still alive, so
                        // the flag is set and the dialog is shown.
                        if (!reachable && !activity.isDestroyed()) {
                            // PreferenceStore.setOpenDialog(true) is written before the builder is
                            // created, so the flag is already set if building or showing the
                            // dialog throws. Nothing in this class writes it back to false.
                            PreferenceStore.setOpenDialog(true);
                            // The builder takes activity as its context, while the title and
                            // message strings are resolved through mainActivity.getString. Both
                            // objects have to be usable at the moment the callback fires, which
                            // can be after applyMainState has returned.
                            final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                            dialogBuilder.setTitle(mainActivity.getString(R.string.app_online_dialog_title));
                            dialogBuilder.setMessage(mainActivity.getString(R.string.app_online_dialog_msg));
                            // A non-cancelable dialog ignores the back key and touches outside it.
                            // The user can leave it only through one of the two buttons set below.
                            dialogBuilder.setCancelable(false);
                            // Both buttons share ExitDialogClickListener bound to mainActivity and
                            // are told apart by the int passed with it. Here 1 goes with the exit
                            // label and 2 with the buy label. The disabled half uses other codes
                            // for the same labels.
                            dialogBuilder.setNegativeButton(R.string.app_online_dialog_exit, new ExitDialogClickListener(mainActivity, 1));
                            dialogBuilder.setPositiveButton(R.string.app_online_dialog_buy, new ExitDialogClickListener(mainActivity, 2));
                            // show() builds and displays the dialog in one call. No reference to
                            // the dialog is kept, so nothing in this class can dismiss it later.
                            dialogBuilder.show();
                        }
                    });
                    // Second gate, evaluated after the check has started. It reads PLUS_VERSION
                    // through getBoolean with a false default, where the first gate used
                    // isEnabled. When this gate fails, the online check is still running but the
                    // banner area is hidden and no ads are set up.
                    if (!PreferenceStore.getBoolean("PLUS_VERSION", false) || PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                        // A new AdView is created on each enabled run, stored in bannerAdView and
                        // appended to the container. Views added by earlier runs are not removed
                        // here, so two enabled runs leave two AdViews in the container and
                        // bannerAdView points at the newer one.
                        final AdView bannerAd = mainActivity.bannerAdView = new AdView(activity);
                        final ContentBinding binding = mainActivity.binding;
                        // Every binding read repeats this pattern. When binding is null the helper
                        // is called, and if it returns, throw null raises NullPointerException.
                        // Either way the remaining steps are skipped, and the catch at the end of
                        // the method passes the exception on. The method therefore needs binding
                        // to be set before the task runs.
                        if (binding == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The banner is placed in the layout before consent is requested. It is
                        // present even when consent never allows ads to be initialised.
                        binding.header.adContainer.addView(bannerAd);
                        (mainActivity.consentManager = ConsentManager.getInstance(activity)).requestConsentUpdate(mainActivity, new MainActivityCallbacks(mainActivity));
                        // The line above assigns consentManager from
                        // ConsentManager.getInstance(activity). It then calls requestConsentUpdate
                        // with mainActivity and a MainActivityCallbacks bound to it. If
                        // getInstance returned null, that chained call would already have thrown
                        // NullPointerException before this check runs.
                        final ConsentManager consentHelper2 = mainActivity.consentManager;
                        KotlinChecks.checkNotNull(consentHelper2);
                        // canRequestAds is asked straight after the update request was started, so
                        // it reflects the consent state known at that moment. When it is false,
                        // initAds is not called here. The call after setRequestConfiguration still
                        // runs.
                        if (consentHelper2.consentInformation.canRequestAds()) {
                            mainActivity.initAds();
                        }
                        final ContentBinding binding2 = mainActivity.binding;
                        if (binding2 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // addOnGlobalLayoutListener adds a new listener on every call, so each
                        // enabled run registers one more BannerLayoutListener on the container's
                        // view tree. The gaming branch passes its activity with code 1 instead of
                        // 0.
                        binding2.header.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(mainActivity, 0));
                        // The load is skipped when an ad is already held or rewardedInterstitialLoading
                        // is set, so repeated runs do not stack requests. It also needs consent to
                        // allow ads at this moment.
                        if (mainActivity.rewardedInterstitialAd == null && !mainActivity.rewardedInterstitialLoading) {
                            // consentManager is read from the field again for the load decision
                            // rather than reusing the earlier local. It is checked again before
                            // use.
                            final ConsentManager consentHelper3 = mainActivity.consentManager;
                            KotlinChecks.checkNotNull(consentHelper3);
                            if (consentHelper3.consentInformation.canRequestAds()) {
                                // This consent test is separate from the one before the first
                                // initAds. Loading starts only when canRequestAds is true at this
                                // moment, and also only when no ad is held and no load is in
                                // progress.
                                mainActivity.loadRewardedInterstitialAd();
                            }
                        }
                        // The empty list sets no test device IDs, and DEFAULT leaves publisher
                        // personalization at the SDK's default. MobileAds.setRequestConfiguration
                        // sets a global configuration for ad requests made after it. The first
                        // initAds call and the interstitial load earlier in this branch therefore
                        // ran before it was applied.
                        final ArrayList<String> list = new ArrayList<String>();
                        final RequestConfiguration.PublisherPrivacyPersonalizationState personalizationState = RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT;
                        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(list).setPublisherPrivacyPersonalizationState(personalizationState).build());
                        // This initAds call does not depend on canRequestAds. In one pass initAds
                        // therefore runs twice when consent already allows ads, and once when it
                        // does not.
                        mainActivity.initAds();
                    }
                    else {
                        // The second gate failed. The banner area is set to View.GONE, value 8,
                        // which hides it and removes its space from the layout. The online check
                        // started above can still answer and show its dialog.
                        final ContentBinding bindingPlus = mainActivity.binding;
                        if (bindingPlus == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        bindingPlus.header.adContainer.setVisibility(8);
                    }
                }
                else {
                    // The first gate failed. There is no online check, AdView, consent request or
                    // interstitial load, and bannerAdView and consentManager keep whatever earlier
                    // runs left in them. The button and switch restoration after this block still
                    // runs.
                    final ContentBinding binding46 = mainActivity.binding;
                    if (binding46 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding46.header.adContainer.setVisibility(8);
                }
                // Every outcome of the two gates joins here. The action button and the switches
                // are made usable whether or not ads were set up.
                final ContentBinding binding3 = mainActivity.binding;
                if (binding3 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Clickable, focusable and alpha are set together for each control. The disabled
                // half sets the same three to false, false and 0.5, so the restoring half has to
                // set all three back for a control to look and act usable again.
                binding3.actionButton.setClickable(true);
                final ContentBinding binding4 = mainActivity.binding;
                if (binding4 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.actionButton.setFocusable(true);
                final ContentBinding binding5 = mainActivity.binding;
                if (binding5 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.actionButton.setAlpha(1.0f);
                final ContentBinding binding6 = mainActivity.binding;
                if (binding6 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A checked headsetModeSwitch restores all nine effect switches. An unchecked one
                // restores only equalizer, bass, treble and virtualization, and leaves the other
                // five as they are.
                if (binding6.navigation.headsetModeSwitch.isChecked()) {
                    // The equalizer switch lives under navigation, while the other eight in this
                    // branch sit under settings, so this first trio reads a different binding
                    // path. This half calls no setChecked and writes no preference. A switch the
                    // disabled half unchecked comes back usable but still unchecked.
                    final ContentBinding binding7 = mainActivity.binding;
                    if (binding7 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding7.navigation.equalizerSwitch.setClickable(true);
                    final ContentBinding binding8 = mainActivity.binding;
                    if (binding8 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding8.navigation.equalizerSwitch.setFocusable(true);
                    final ContentBinding binding9 = mainActivity.binding;
                    if (binding9 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding9.navigation.equalizerSwitch.setAlpha(1.0f);
                    final ContentBinding binding10 = mainActivity.binding;
                    if (binding10 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Bass, treble and virtualization follow the equalizer. These four are
                    // restored in both headset modes, and they are the four whose plain keys the
                    // disabled half clears when the headset switch is unchecked.
                    binding10.settings.bassSwitch.setClickable(true);
                    final ContentBinding binding11 = mainActivity.binding;
                    if (binding11 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding11.settings.bassSwitch.setFocusable(true);
                    final ContentBinding binding12 = mainActivity.binding;
                    if (binding12 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding12.settings.bassSwitch.setAlpha(1.0f);
                    final ContentBinding binding13 = mainActivity.binding;
                    if (binding13 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding13.settings.trebleSwitch.setClickable(true);
                    final ContentBinding binding14 = mainActivity.binding;
                    if (binding14 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding14.settings.trebleSwitch.setFocusable(true);
                    final ContentBinding binding15 = mainActivity.binding;
                    if (binding15 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding15.settings.trebleSwitch.setAlpha(1.0f);
                    final ContentBinding binding16 = mainActivity.binding;
                    if (binding16 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding16.settings.virtualizationSwitch.setClickable(true);
                    final ContentBinding binding17 = mainActivity.binding;
                    if (binding17 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding17.settings.virtualizationSwitch.setFocusable(true);
                    final ContentBinding binding18 = mainActivity.binding;
                    if (binding18 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding18.settings.virtualizationSwitch.setAlpha(1.0f);
                    // The five trios from volume to ns are restored only in this branch. They
                    // correspond to volume_h, dnd_h, agc_h, aec_h and ns_h, the keys the disabled
                    // half clears only when headsetModeSwitch is checked.
                    final ContentBinding binding19 = mainActivity.binding;
                    if (binding19 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding19.settings.volumeSwitch.setClickable(true);
                    final ContentBinding binding20 = mainActivity.binding;
                    if (binding20 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding20.settings.volumeSwitch.setFocusable(true);
                    final ContentBinding binding21 = mainActivity.binding;
                    if (binding21 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding21.settings.volumeSwitch.setAlpha(1.0f);
                    final ContentBinding binding22 = mainActivity.binding;
                    if (binding22 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding22.settings.dndSwitch.setClickable(true);
                    final ContentBinding binding23 = mainActivity.binding;
                    if (binding23 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding23.settings.dndSwitch.setFocusable(true);
                    final ContentBinding binding24 = mainActivity.binding;
                    if (binding24 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding24.settings.dndSwitch.setAlpha(1.0f);
                    final ContentBinding binding25 = mainActivity.binding;
                    if (binding25 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding25.settings.agcSwitch.setClickable(true);
                    final ContentBinding binding26 = mainActivity.binding;
                    if (binding26 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding26.settings.agcSwitch.setFocusable(true);
                    final ContentBinding binding27 = mainActivity.binding;
                    if (binding27 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding27.settings.agcSwitch.setAlpha(1.0f);
                    final ContentBinding binding28 = mainActivity.binding;
                    if (binding28 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding28.settings.aecSwitch.setClickable(true);
                    final ContentBinding binding29 = mainActivity.binding;
                    if (binding29 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding29.settings.aecSwitch.setFocusable(true);
                    final ContentBinding binding30 = mainActivity.binding;
                    if (binding30 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding30.settings.aecSwitch.setAlpha(1.0f);
                    final ContentBinding binding31 = mainActivity.binding;
                    if (binding31 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // ns is the ninth and last switch, and after it the enabled half ends. The ad
                    // steps ran before any switch was touched, so a failure in a later binding
                    // read leaves ads set up while some switches are still dimmed.
                    binding31.settings.nsSwitch.setClickable(true);
                    final ContentBinding binding32 = mainActivity.binding;
                    if (binding32 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding32.settings.nsSwitch.setFocusable(true);
                    final ContentBinding binding33 = mainActivity.binding;
                    if (binding33 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding33.settings.nsSwitch.setAlpha(1.0f);
                }
                else {
                    // With headsetModeSwitch unchecked, volume, dnd, agc, aec and ns are not touched
                    // here.
                    final ContentBinding binding34 = mainActivity.binding;
                    if (binding34 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // These are the same four trios as at the start of the checked branch, in the
                    // same order: equalizer under navigation, then bass, treble and virtualization
                    // under settings. Their disabled look comes from the disabled half's unchecked
                    // branch.
                    binding34.navigation.equalizerSwitch.setClickable(true);
                    final ContentBinding binding35 = mainActivity.binding;
                    if (binding35 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding35.navigation.equalizerSwitch.setFocusable(true);
                    final ContentBinding binding36 = mainActivity.binding;
                    if (binding36 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding36.navigation.equalizerSwitch.setAlpha(1.0f);
                    final ContentBinding binding37 = mainActivity.binding;
                    if (binding37 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding37.settings.bassSwitch.setClickable(true);
                    final ContentBinding binding38 = mainActivity.binding;
                    if (binding38 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding38.settings.bassSwitch.setFocusable(true);
                    final ContentBinding binding39 = mainActivity.binding;
                    if (binding39 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding39.settings.bassSwitch.setAlpha(1.0f);
                    final ContentBinding binding40 = mainActivity.binding;
                    if (binding40 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding40.settings.trebleSwitch.setClickable(true);
                    final ContentBinding binding41 = mainActivity.binding;
                    if (binding41 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding41.settings.trebleSwitch.setFocusable(true);
                    final ContentBinding binding42 = mainActivity.binding;
                    if (binding42 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding42.settings.trebleSwitch.setAlpha(1.0f);
                    final ContentBinding binding43 = mainActivity.binding;
                    if (binding43 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding43.settings.virtualizationSwitch.setClickable(true);
                    final ContentBinding binding44 = mainActivity.binding;
                    if (binding44 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding44.settings.virtualizationSwitch.setFocusable(true);
                    final ContentBinding binding45 = mainActivity.binding;
                    if (binding45 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding45.settings.virtualizationSwitch.setAlpha(1.0f);
                }
            }
            else if (!b) {
                // This dialog is shown at once, with no online check and no setOpenDialog call. It
                // needs both PLUS_VERSION not enabled and NON_PLUS_VERSION true, which is the
                // default when unset. Example: PLUS_VERSION off with nothing stored for
                // NON_PLUS_VERSION shows it, and PLUS_VERSION enabled never shows it.
                if (!PreferenceStore.isEnabled("PLUS_VERSION") && PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                    final MaterialAlertDialogBuilder dialogBuilder2 = new MaterialAlertDialogBuilder(activity);
                    dialogBuilder2.setTitle(mainActivity.getString(R.string.app_online_dialog_title));
                    dialogBuilder2.setMessage(mainActivity.getString(R.string.app_online_dialog_msg));
                    dialogBuilder2.setCancelable(false);
                    // Codes 3 and 4 go to the exit and buy buttons of this dialog. They
                    // distinguish its buttons from the online-check dialog's 1 and 2 on the same
                    // listener class.
                    dialogBuilder2.setNegativeButton(R.string.app_online_dialog_exit, new ExitDialogClickListener(mainActivity, 3));
                    dialogBuilder2.setPositiveButton(R.string.app_online_dialog_buy, new ExitDialogClickListener(mainActivity, 4));
                    // show() does not wait for a button press. The preference writes and switch
                    // changes below run straight after it returns, while the dialog is still on
                    // screen.
                    dialogBuilder2.show();
                }
                // This is the enabled half's first gate: it combines with || where the dialog test
                // above uses &&. Example: PLUS_VERSION enabled with NON_PLUS_VERSION true gives no
                // dialog but still turns everything off. PLUS_VERSION enabled with
                // NON_PLUS_VERSION false skips both and only hides the banner area.
                if (!PreferenceStore.isEnabled("PLUS_VERSION") || PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                    // "power" is written false before the power switch is unchecked and the action
                    // button dimmed, so the stored state is off even if a later binding read throws.
                    mainActivity.putBooleanPref("power", false);
                    final ContentBinding binding47 = mainActivity.binding;
                    if (binding47 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // setChecked(false) notifies a CompoundButton's OnCheckedChangeListener, if
                    // one is attached, when the switch was checked. Such a listener runs at this
                    // point, after power has already been stored false.
                    binding47.navigation.powerSwitch.setChecked(false);
                    final ContentBinding binding48 = mainActivity.binding;
                    if (binding48 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding48.actionButton.setClickable(false);
                    final ContentBinding binding49 = mainActivity.binding;
                    if (binding49 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding49.actionButton.setFocusable(false);
                    final ContentBinding binding50 = mainActivity.binding;
                    if (binding50 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // After the action button, headsetModeSwitch decides which keys and switches
                    // follow. The power key and power switch are handled the same way in both
                    // headset modes.
                    binding50.actionButton.setAlpha(0.5f);
                    final ContentBinding binding51 = mainActivity.binding;
                    if (binding51 == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The preference keys depend on headsetModeSwitch: checked writes the "_h" keys,
                    // unchecked writes the plain keys. The two sets are separate, so turning off
                    // in one mode leaves the other mode's stored values as they were.
                    if (binding51.navigation.headsetModeSwitch.isChecked()) {
                        // For each switch the preference is written first, then the switch is
                        // unchecked, then it is made unclickable, unfocusable and half
                        // transparent. The stored value is therefore false before any check-change
                        // listener on that switch is notified. With the headset switch checked,
                        // one run makes ten putBooleanPref calls, nine here plus power.
                        mainActivity.putBooleanPref("equalizer_h", false);
                        final ContentBinding binding52 = mainActivity.binding;
                        if (binding52 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding52.navigation.equalizerSwitch.setChecked(false);
                        final ContentBinding binding53 = mainActivity.binding;
                        if (binding53 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding53.navigation.equalizerSwitch.setClickable(false);
                        final ContentBinding binding54 = mainActivity.binding;
                        if (binding54 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding54.navigation.equalizerSwitch.setFocusable(false);
                        final ContentBinding binding55 = mainActivity.binding;
                        if (binding55 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding55.navigation.equalizerSwitch.setAlpha(0.5f);
                        // Each key in this branch is a base name plus _h: equalizer, bass, treble,
                        // virtualization, volume, dnd, agc, aec and ns. Bass and the switches
                        // after it are read under settings, and only the equalizer is under
                        // navigation.
                        mainActivity.putBooleanPref("bass_h", false);
                        final ContentBinding binding56 = mainActivity.binding;
                        if (binding56 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding56.settings.bassSwitch.setChecked(false);
                        final ContentBinding binding57 = mainActivity.binding;
                        if (binding57 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding57.settings.bassSwitch.setClickable(false);
                        final ContentBinding binding58 = mainActivity.binding;
                        if (binding58 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding58.settings.bassSwitch.setFocusable(false);
                        final ContentBinding binding59 = mainActivity.binding;
                        if (binding59 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding59.settings.bassSwitch.setAlpha(0.5f);
                        mainActivity.putBooleanPref("treble_h", false);
                        final ContentBinding binding60 = mainActivity.binding;
                        if (binding60 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding60.settings.trebleSwitch.setChecked(false);
                        final ContentBinding binding61 = mainActivity.binding;
                        if (binding61 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding61.settings.trebleSwitch.setClickable(false);
                        final ContentBinding binding62 = mainActivity.binding;
                        if (binding62 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding62.settings.trebleSwitch.setFocusable(false);
                        final ContentBinding binding63 = mainActivity.binding;
                        if (binding63 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding63.settings.trebleSwitch.setAlpha(0.5f);
                        mainActivity.putBooleanPref("virtualization_h", false);
                        final ContentBinding binding64 = mainActivity.binding;
                        if (binding64 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding64.settings.virtualizationSwitch.setChecked(false);
                        final ContentBinding binding65 = mainActivity.binding;
                        if (binding65 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding65.settings.virtualizationSwitch.setClickable(false);
                        final ContentBinding binding66 = mainActivity.binding;
                        if (binding66 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding66.settings.virtualizationSwitch.setFocusable(false);
                        final ContentBinding binding67 = mainActivity.binding;
                        if (binding67 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding67.settings.virtualizationSwitch.setAlpha(0.5f);
                        // volume_h through ns_h appear only in this branch. When the headset
                        // switch is unchecked, the volume, dnd, agc, aec and ns switches keep
                        // their checked state, clickability and alpha.
                        mainActivity.putBooleanPref("volume_h", false);
                        final ContentBinding binding68 = mainActivity.binding;
                        if (binding68 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding68.settings.volumeSwitch.setChecked(false);
                        final ContentBinding binding69 = mainActivity.binding;
                        if (binding69 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding69.settings.volumeSwitch.setClickable(false);
                        final ContentBinding binding70 = mainActivity.binding;
                        if (binding70 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding70.settings.volumeSwitch.setFocusable(false);
                        final ContentBinding binding71 = mainActivity.binding;
                        if (binding71 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding71.settings.volumeSwitch.setAlpha(0.5f);
                        mainActivity.putBooleanPref("dnd_h", false);
                        final ContentBinding binding72 = mainActivity.binding;
                        if (binding72 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding72.settings.dndSwitch.setChecked(false);
                        final ContentBinding binding73 = mainActivity.binding;
                        if (binding73 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding73.settings.dndSwitch.setClickable(false);
                        final ContentBinding binding74 = mainActivity.binding;
                        if (binding74 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding74.settings.dndSwitch.setFocusable(false);
                        final ContentBinding binding75 = mainActivity.binding;
                        if (binding75 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding75.settings.dndSwitch.setAlpha(0.5f);
                        mainActivity.putBooleanPref("agc_h", false);
                        final ContentBinding binding76 = mainActivity.binding;
                        if (binding76 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding76.settings.agcSwitch.setChecked(false);
                        final ContentBinding binding77 = mainActivity.binding;
                        if (binding77 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding77.settings.agcSwitch.setClickable(false);
                        final ContentBinding binding78 = mainActivity.binding;
                        if (binding78 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding78.settings.agcSwitch.setFocusable(false);
                        final ContentBinding binding79 = mainActivity.binding;
                        if (binding79 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding79.settings.agcSwitch.setAlpha(0.5f);
                        mainActivity.putBooleanPref("aec_h", false);
                        final ContentBinding binding80 = mainActivity.binding;
                        if (binding80 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding80.settings.aecSwitch.setChecked(false);
                        final ContentBinding binding81 = mainActivity.binding;
                        if (binding81 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding81.settings.aecSwitch.setClickable(false);
                        final ContentBinding binding82 = mainActivity.binding;
                        if (binding82 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding82.settings.aecSwitch.setFocusable(false);
                        final ContentBinding binding83 = mainActivity.binding;
                        if (binding83 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding83.settings.aecSwitch.setAlpha(0.5f);
                        // ns_h is the ninth key. The checked branch clears exactly as many keys as
                        // the enabled half restores switches in its checked case, nine each, and
                        // they cover the same switches.
                        mainActivity.putBooleanPref("ns_h", false);
                        final ContentBinding binding84 = mainActivity.binding;
                        if (binding84 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding84.settings.nsSwitch.setChecked(false);
                        final ContentBinding binding85 = mainActivity.binding;
                        if (binding85 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding85.settings.nsSwitch.setClickable(false);
                        final ContentBinding binding86 = mainActivity.binding;
                        if (binding86 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding86.settings.nsSwitch.setFocusable(false);
                        final ContentBinding binding87 = mainActivity.binding;
                        if (binding87 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding87.settings.nsSwitch.setAlpha(0.5f);
                    }
                    else {
                        // The write, uncheck and disable order is the same as in the checked
                        // branch, over four switches instead of nine. Example: with
                        // headsetModeSwitch unchecked, one disabled run makes four putBooleanPref
                        // calls plus one for power, five writes in all.
                        mainActivity.putBooleanPref("equalizer", false);
                        final ContentBinding binding88 = mainActivity.binding;
                        if (binding88 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding88.navigation.equalizerSwitch.setChecked(false);
                        final ContentBinding binding89 = mainActivity.binding;
                        if (binding89 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding89.navigation.equalizerSwitch.setClickable(false);
                        final ContentBinding binding90 = mainActivity.binding;
                        if (binding90 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding90.navigation.equalizerSwitch.setFocusable(false);
                        final ContentBinding binding91 = mainActivity.binding;
                        if (binding91 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding91.navigation.equalizerSwitch.setAlpha(0.5f);
                        mainActivity.putBooleanPref("bass", false);
                        final ContentBinding binding92 = mainActivity.binding;
                        if (binding92 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding92.settings.bassSwitch.setChecked(false);
                        final ContentBinding binding93 = mainActivity.binding;
                        if (binding93 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding93.settings.bassSwitch.setClickable(false);
                        final ContentBinding binding94 = mainActivity.binding;
                        if (binding94 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding94.settings.bassSwitch.setFocusable(false);
                        final ContentBinding binding95 = mainActivity.binding;
                        if (binding95 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding95.settings.bassSwitch.setAlpha(0.5f);
                        mainActivity.putBooleanPref("treble", false);
                        final ContentBinding binding96 = mainActivity.binding;
                        if (binding96 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding96.settings.trebleSwitch.setChecked(false);
                        final ContentBinding binding97 = mainActivity.binding;
                        if (binding97 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding97.settings.trebleSwitch.setClickable(false);
                        final ContentBinding binding98 = mainActivity.binding;
                        if (binding98 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding98.settings.trebleSwitch.setFocusable(false);
                        final ContentBinding binding99 = mainActivity.binding;
                        if (binding99 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding99.settings.trebleSwitch.setAlpha(0.5f);
                        mainActivity.putBooleanPref("virtualization", false);
                        final ContentBinding binding100 = mainActivity.binding;
                        if (binding100 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding100.settings.virtualizationSwitch.setChecked(false);
                        final ContentBinding binding101 = mainActivity.binding;
                        if (binding101 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding101.settings.virtualizationSwitch.setClickable(false);
                        final ContentBinding binding102 = mainActivity.binding;
                        if (binding102 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding102.settings.virtualizationSwitch.setFocusable(false);
                        final ContentBinding binding103 = mainActivity.binding;
                        if (binding103 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding103.settings.virtualizationSwitch.setAlpha(0.5f);
                    }
                    // Returning here skips the banner-hiding step below. The ad container's
                    // visibility is not changed on this path, so a banner set up by an earlier
                    // enabled run stays shown.
                    return;
                }
                final ContentBinding binding104 = mainActivity.binding;
                if (binding104 == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached only when the gate failed. Power, the effect preferences and every
                // switch are left untouched, and only the banner area is hidden.
                binding104.header.adContainer.setVisibility(8);
            }
        }
        catch (Throwable thrown) {
            // The exception is rethrown here and again by the catch in run(), both times through
            // sneakyThrow on the same object. A caller of run() sees one exception with its
            // original type and stack trace.
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Builds an activity task. The declared type is ShakeBaseActivity, but at runtime mode 0 needs
     * a MainActivity and mode 1 a MainGamingActivity. A mode other than 0 or 1 casts the activity
     * to View, which throws ClassCastException.
     */
    public EffectStateTask(final boolean enabled, final ShakeBaseActivity target, final int mode) {
        super();
        this.mode = mode;
        this.enabled = enabled;
        this.target = target;
    }
    
    /**
     * run() executes on whatever thread calls it. Every branch here changes views or asks for the
     * keyboard, so it belongs on the UI thread.
     */
    @Override
    public final void run() {
        try {
            // default is written first but matches only modes other than 0 and 1. The order of
            // switch labels has no effect on which branch is chosen.
            switch (this.mode) {
                default: {
                    final View view = (View)this.target;
                    final boolean enabled = this.enabled;
                    WindowInsetsControllerCompat insetsController = null;
                    // With enabled false, as the EditText constructor sets, this whole block is
                    // skipped and the InputMethodManager call below is used directly.
                    if (enabled) {
                        final View view2 = view;
                        // From API 30 the controller comes from ViewCompat. Older releases build
                        // one from the window of the hosting Activity.
                        if (Build.VERSION.SDK_INT >= 30) {
                            insetsController = ViewCompat.getWindowInsetsController(view2);
                        }
                        else {
                            // The loop walks the ContextWrapper chain through getBaseContext until
                            // it meets an Activity. A context that is not a ContextWrapper ends
                            // the loop with insetsController still null, and the fallback below is
                            // used.
                            for (Context context = view2.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper)context).getBaseContext()) {
                                if (context instanceof Activity) {
                                    final Window window = ((Activity)context).getWindow();
                                    // The break runs at the first Activity found, even when its
                                    // window is null. A null window leaves the controller null, so
                                    // this case also falls back to InputMethodManager.
                                    if (window != null) {
                                        insetsController = new WindowInsetsControllerCompat(window, view2);
                                    }
                                    break;
                                }
                            }
                        }
                        // Only a non-null controller takes the ime route, and the method returns
                        // at once. show() returns nothing, so whether the keyboard appears is not
                        // checked here.
                        if (insetsController != null) {
                            insetsController.show(WindowInsetsCompat.Type.ime());
                            return;
                        }
                    }
                    // The fallback asks the view's own context for the service, not the Activity
                    // found by the loop above.
                    final Context context2 = view.getContext();
                    // ContextCompat.getSystemService looks up the InputMethodManager, and flag 1
                    // is InputMethodManager.SHOW_IMPLICIT. showSoftInput returns whether the
                    // request was accepted, and that result is ignored.
                    ContextCompat.getSystemService(context2, InputMethodManager.class).showSoftInput(view, 1);
                    return;
                }
                case 1: {
                    // The same cast rule as mode 0 applies: the target must be a
                    // MainGamingActivity, or this line throws ClassCastException before any
                    // change.
                    final MainGamingActivity mainGamingActivity = (MainGamingActivity)this.target;
                    final boolean enabled2 = this.enabled;
                    KotlinChecks.checkNotNullParameter("this$0", mainGamingActivity);
                    // host plays the role that activity plays on the main screen. It is the
                    // context for dialogs, the AdView and ConsentManager.getInstance, and the
                    // object whose isDestroyed result is tested.
                    final MainGamingActivity host = mainGamingActivity.host;
                    // This half differs from applyMainState in four ways. Both gates read
                    // PLUS_VERSION with getBoolean, initMobileAds replaces initAds, no rewarded
                    // interstitial is loaded, and the restored switches sit under footer with no
                    // equalizer among them.
                    if (enabled2) {
                        if (!PreferenceStore.getBoolean("PLUS_VERSION", false) || PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                            // As on the main screen, the answer comes back after the ad setup.
                            new InternetCheckTask("https://google.com").check(reachable -> {
                                // The rules are the same as in the main screen's callback. A true
                                // result or a destroyed host skips everything, and otherwise the
                                // flag is written before the non-cancelable dialog is built and
                                // shown.
                                if (!reachable && !host.isDestroyed()) {
                                    PreferenceStore.setOpenDialog(true);
                                    final MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(host);
                                    dialogBuilder.setTitle(mainGamingActivity.getString(R.string.app_online_dialog_title));
                                    dialogBuilder.setMessage(mainGamingActivity.getString(R.string.app_online_dialog_msg));
                                    dialogBuilder.setCancelable(false);
                                    // DialogActionListener takes the place of
                                    // ExitDialogClickListener, with 1 for the exit label and 2 for
                                    // the buy label.
                                    dialogBuilder.setNegativeButton(R.string.app_online_dialog_exit, new DialogActionListener(mainGamingActivity, 1));
                                    dialogBuilder.setPositiveButton(R.string.app_online_dialog_buy, new DialogActionListener(mainGamingActivity, 2));
                                    dialogBuilder.show();
                                }
                            });
                            if (!PreferenceStore.getBoolean("PLUS_VERSION", false) || PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                                // As on the main screen, each enabled run appends another new
                                // AdView to the container and stores only the newest one in
                                // bannerAdView.
                                final AdView bannerAdView = mainGamingActivity.bannerAdView = new AdView(host);
                                final SummaryBinding binding = mainGamingActivity.binding;
                                if (binding == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.header.adContainer.addView(bannerAdView);
                                (mainGamingActivity.consentManager = ConsentManager.getInstance(host)).requestConsentUpdate(mainGamingActivity, new GamingActivityListener(mainGamingActivity));
                                // The line above assigns consentManager from
                                // ConsentManager.getInstance(host) and passes a
                                // GamingActivityListener for the update. The field is then read
                                // back and checked here.
                                final ConsentManager consentManager2 = mainGamingActivity.consentManager;
                                KotlinChecks.checkNotNull(consentManager2);
                                // As in mode 0, initMobileAds can run twice in one pass: here when
                                // consent already allows ads, and again after
                                // setRequestConfiguration whatever the consent state.
                                if (consentManager2.consentInformation.canRequestAds()) {
                                    mainGamingActivity.initMobileAds();
                                }
                                final SummaryBinding binding2 = mainGamingActivity.binding;
                                if (binding2 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding2.header.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(mainGamingActivity, 1));
                                final ArrayList<String> list = new ArrayList<String>();
                                final RequestConfiguration.PublisherPrivacyPersonalizationState personalizationState = RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT;
                                // The global request configuration is the same as the main
                                // screen's, with no test devices and DEFAULT personalization. The
                                // initMobileAds call before it ran without it.
                                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(list).setPublisherPrivacyPersonalizationState(personalizationState).build());
                                mainGamingActivity.initMobileAds();
                            }
                            else {
                                // The second gate failed. The banner area is hidden with GONE
                                // while the online check started above can still answer with its
                                // dialog.
                                final SummaryBinding bindingPlus = mainGamingActivity.binding;
                                if (bindingPlus == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                bindingPlus.header.adContainer.setVisibility(8);
                            }
                        }
                        else {
                            // The first gate failed. There is no online check, AdView or consent
                            // request, and the banner area is only hidden. The button and switch
                            // restoration below still runs.
                            final SummaryBinding binding40 = mainGamingActivity.binding;
                            if (binding40 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding40.header.adContainer.setVisibility(8);
                        }
                        // Both gate outcomes join here, as in applyMainState. The action button is
                        // made usable whatever happened with ads.
                        final SummaryBinding binding3 = mainGamingActivity.binding;
                        if (binding3 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.actionButton.setClickable(true);
                        final SummaryBinding binding4 = mainGamingActivity.binding;
                        if (binding4 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding4.actionButton.setFocusable(true);
                        final SummaryBinding binding5 = mainGamingActivity.binding;
                        if (binding5 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding5.actionButton.setAlpha(1.0f);
                        final SummaryBinding binding6 = mainGamingActivity.binding;
                        if (binding6 == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A checked headsetModeSwitch restores eight footer switches, bass through ns. An
                        // unchecked one restores bass, treble and virtualization only. No
                        // equalizer switch is touched in either case.
                        if (binding6.navigation.headsetModeSwitch.isChecked()) {
                            // Like the main screen's enabled half, this half calls no setChecked
                            // and writes no preference. Switches the disabled half unchecked come
                            // back usable but still unchecked.
                            final SummaryBinding binding7 = mainGamingActivity.binding;
                            if (binding7 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding7.footer.bassSwitch.setClickable(true);
                            final SummaryBinding binding8 = mainGamingActivity.binding;
                            if (binding8 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding8.footer.bassSwitch.setFocusable(true);
                            final SummaryBinding binding9 = mainGamingActivity.binding;
                            if (binding9 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding9.footer.bassSwitch.setAlpha(1.0f);
                            final SummaryBinding binding10 = mainGamingActivity.binding;
                            if (binding10 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding10.footer.trebleSwitch.setClickable(true);
                            final SummaryBinding binding11 = mainGamingActivity.binding;
                            if (binding11 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding11.footer.trebleSwitch.setFocusable(true);
                            final SummaryBinding binding12 = mainGamingActivity.binding;
                            if (binding12 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding12.footer.trebleSwitch.setAlpha(1.0f);
                            final SummaryBinding binding13 = mainGamingActivity.binding;
                            if (binding13 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding13.footer.virtualizationSwitch.setClickable(true);
                            final SummaryBinding binding14 = mainGamingActivity.binding;
                            if (binding14 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding14.footer.virtualizationSwitch.setFocusable(true);
                            final SummaryBinding binding15 = mainGamingActivity.binding;
                            if (binding15 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding15.footer.virtualizationSwitch.setAlpha(1.0f);
                            final SummaryBinding binding16 = mainGamingActivity.binding;
                            if (binding16 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The five trios from volume to ns match the five keys after
                            // virtualization that the disabled half clears in headset mode.
                            // Enabling and disabling in headset mode therefore act on the same
                            // eight footer switches.
                            binding16.footer.volumeSwitch.setClickable(true);
                            final SummaryBinding binding17 = mainGamingActivity.binding;
                            if (binding17 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding17.footer.volumeSwitch.setFocusable(true);
                            final SummaryBinding binding18 = mainGamingActivity.binding;
                            if (binding18 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding18.footer.volumeSwitch.setAlpha(1.0f);
                            final SummaryBinding binding19 = mainGamingActivity.binding;
                            if (binding19 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding19.footer.dndSwitch.setClickable(true);
                            final SummaryBinding binding20 = mainGamingActivity.binding;
                            if (binding20 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding20.footer.dndSwitch.setFocusable(true);
                            final SummaryBinding binding21 = mainGamingActivity.binding;
                            if (binding21 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding21.footer.dndSwitch.setAlpha(1.0f);
                            final SummaryBinding binding22 = mainGamingActivity.binding;
                            if (binding22 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding22.footer.agcSwitch.setClickable(true);
                            final SummaryBinding binding23 = mainGamingActivity.binding;
                            if (binding23 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding23.footer.agcSwitch.setFocusable(true);
                            final SummaryBinding binding24 = mainGamingActivity.binding;
                            if (binding24 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding24.footer.agcSwitch.setAlpha(1.0f);
                            final SummaryBinding binding25 = mainGamingActivity.binding;
                            if (binding25 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding25.footer.aecSwitch.setClickable(true);
                            final SummaryBinding binding26 = mainGamingActivity.binding;
                            if (binding26 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding26.footer.aecSwitch.setFocusable(true);
                            final SummaryBinding binding27 = mainGamingActivity.binding;
                            if (binding27 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding27.footer.aecSwitch.setAlpha(1.0f);
                            final SummaryBinding binding28 = mainGamingActivity.binding;
                            if (binding28 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding28.footer.nsSwitch.setClickable(true);
                            final SummaryBinding binding29 = mainGamingActivity.binding;
                            if (binding29 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding29.footer.nsSwitch.setFocusable(true);
                            final SummaryBinding binding30 = mainGamingActivity.binding;
                            if (binding30 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding30.footer.nsSwitch.setAlpha(1.0f);
                        }
                        else {
                            // With the headset switch unchecked, only bass, treble and
                            // virtualization are restored. Their plain _gaming keys are exactly
                            // the three the disabled half writes in that mode.
                            final SummaryBinding binding31 = mainGamingActivity.binding;
                            if (binding31 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding31.footer.bassSwitch.setClickable(true);
                            final SummaryBinding binding32 = mainGamingActivity.binding;
                            if (binding32 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding32.footer.bassSwitch.setFocusable(true);
                            final SummaryBinding binding33 = mainGamingActivity.binding;
                            if (binding33 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding33.footer.bassSwitch.setAlpha(1.0f);
                            final SummaryBinding binding34 = mainGamingActivity.binding;
                            if (binding34 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding34.footer.trebleSwitch.setClickable(true);
                            final SummaryBinding binding35 = mainGamingActivity.binding;
                            if (binding35 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding35.footer.trebleSwitch.setFocusable(true);
                            final SummaryBinding binding36 = mainGamingActivity.binding;
                            if (binding36 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding36.footer.trebleSwitch.setAlpha(1.0f);
                            final SummaryBinding binding37 = mainGamingActivity.binding;
                            if (binding37 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding37.footer.virtualizationSwitch.setClickable(true);
                            final SummaryBinding binding38 = mainGamingActivity.binding;
                            if (binding38 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding38.footer.virtualizationSwitch.setFocusable(true);
                            final SummaryBinding binding39 = mainGamingActivity.binding;
                            if (binding39 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding39.footer.virtualizationSwitch.setAlpha(1.0f);
                        }
                    }
                    else if (!enabled2) {
                        // This is the main screen's dialog test, except that PLUS_VERSION is read
                        // with getBoolean and a false default. Example: with nothing stored for
                        // either key it evaluates to !false && true, so the dialog shows.
                        if (!PreferenceStore.getBoolean("PLUS_VERSION", false) && PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                            final MaterialAlertDialogBuilder dialogBuilder2 = new MaterialAlertDialogBuilder(host);
                            dialogBuilder2.setTitle(mainGamingActivity.getString(R.string.app_online_dialog_title));
                            dialogBuilder2.setMessage(mainGamingActivity.getString(R.string.app_online_dialog_msg));
                            dialogBuilder2.setCancelable(false);
                            // Codes 3 and 4 separate this dialog's buttons from the online-check
                            // dialog's 1 and 2. It is shown without setOpenDialog, and the steps
                            // below run without waiting for a press.
                            dialogBuilder2.setNegativeButton(R.string.app_online_dialog_exit, new DialogActionListener(mainGamingActivity, 3));
                            dialogBuilder2.setPositiveButton(R.string.app_online_dialog_buy, new DialogActionListener(mainGamingActivity, 4));
                            dialogBuilder2.show();
                        }
                        // This is the enabled half's first gate. Passing it turns power and the
                        // current headset mode's effects off, and failing it only hides the banner
                        // area, so exactly one of the two happens.
                        if (!PreferenceStore.getBoolean("PLUS_VERSION", false) || PreferenceStore.getBoolean("NON_PLUS_VERSION", true)) {
                            // The gaming power key, with the "_gaming" suffix like the effect keys below.
                            mainGamingActivity.saveBoolean("power_gaming", false);
                            final SummaryBinding binding41 = mainGamingActivity.binding;
                            if (binding41 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The power switch is unchecked after power_gaming is stored false.
                            // This is the same write-then-uncheck order the main screen uses.
                            binding41.navigation.powerSwitch.setChecked(false);
                            final SummaryBinding binding42 = mainGamingActivity.binding;
                            if (binding42 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding42.actionButton.setClickable(false);
                            final SummaryBinding binding43 = mainGamingActivity.binding;
                            if (binding43 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding43.actionButton.setFocusable(false);
                            final SummaryBinding binding44 = mainGamingActivity.binding;
                            if (binding44 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding44.actionButton.setAlpha(0.5f);
                            final SummaryBinding binding45 = mainGamingActivity.binding;
                            if (binding45 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The headset switch picks between eight keys ending in _h_gaming and
                            // three ending in _gaming, and the other set keeps its stored values.
                            // Example: turning off with the switch checked writes bass_h_gaming
                            // false and leaves bass_gaming as it was.
                            if (binding45.navigation.headsetModeSwitch.isChecked()) {
                                // For each switch the order is write, uncheck, then unclickable,
                                // unfocusable and half transparent. With the headset switch
                                // checked, one run makes nine saveBoolean calls counting
                                // power_gaming.
                                mainGamingActivity.saveBoolean("bass_h_gaming", false);
                                final SummaryBinding binding46 = mainGamingActivity.binding;
                                if (binding46 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding46.footer.bassSwitch.setChecked(false);
                                final SummaryBinding binding47 = mainGamingActivity.binding;
                                if (binding47 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding47.footer.bassSwitch.setClickable(false);
                                final SummaryBinding binding48 = mainGamingActivity.binding;
                                if (binding48 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding48.footer.bassSwitch.setFocusable(false);
                                final SummaryBinding binding49 = mainGamingActivity.binding;
                                if (binding49 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding49.footer.bassSwitch.setAlpha(0.5f);
                                mainGamingActivity.saveBoolean("treble_h_gaming", false);
                                final SummaryBinding binding50 = mainGamingActivity.binding;
                                if (binding50 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding50.footer.trebleSwitch.setChecked(false);
                                final SummaryBinding binding51 = mainGamingActivity.binding;
                                if (binding51 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding51.footer.trebleSwitch.setClickable(false);
                                final SummaryBinding binding52 = mainGamingActivity.binding;
                                if (binding52 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding52.footer.trebleSwitch.setFocusable(false);
                                final SummaryBinding binding53 = mainGamingActivity.binding;
                                if (binding53 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding53.footer.trebleSwitch.setAlpha(0.5f);
                                mainGamingActivity.saveBoolean("virtualization_h_gaming", false);
                                final SummaryBinding binding54 = mainGamingActivity.binding;
                                if (binding54 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding54.footer.virtualizationSwitch.setChecked(false);
                                final SummaryBinding binding55 = mainGamingActivity.binding;
                                if (binding55 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding55.footer.virtualizationSwitch.setClickable(false);
                                final SummaryBinding binding56 = mainGamingActivity.binding;
                                if (binding56 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding56.footer.virtualizationSwitch.setFocusable(false);
                                final SummaryBinding binding57 = mainGamingActivity.binding;
                                if (binding57 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding57.footer.virtualizationSwitch.setAlpha(0.5f);
                                // volume_h_gaming through ns_h_gaming appear only in this branch.
                                // With the switch unchecked, these five footer switches keep their
                                // checked state and look.
                                mainGamingActivity.saveBoolean("volume_h_gaming", false);
                                final SummaryBinding binding58 = mainGamingActivity.binding;
                                if (binding58 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding58.footer.volumeSwitch.setChecked(false);
                                final SummaryBinding binding59 = mainGamingActivity.binding;
                                if (binding59 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding59.footer.volumeSwitch.setClickable(false);
                                final SummaryBinding binding60 = mainGamingActivity.binding;
                                if (binding60 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding60.footer.volumeSwitch.setFocusable(false);
                                final SummaryBinding binding61 = mainGamingActivity.binding;
                                if (binding61 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding61.footer.volumeSwitch.setAlpha(0.5f);
                                mainGamingActivity.saveBoolean("dnd_h_gaming", false);
                                final SummaryBinding binding62 = mainGamingActivity.binding;
                                if (binding62 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding62.footer.dndSwitch.setChecked(false);
                                final SummaryBinding binding63 = mainGamingActivity.binding;
                                if (binding63 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding63.footer.dndSwitch.setClickable(false);
                                final SummaryBinding binding64 = mainGamingActivity.binding;
                                if (binding64 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding64.footer.dndSwitch.setFocusable(false);
                                final SummaryBinding binding65 = mainGamingActivity.binding;
                                if (binding65 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding65.footer.dndSwitch.setAlpha(0.5f);
                                mainGamingActivity.saveBoolean("agc_h_gaming", false);
                                final SummaryBinding binding66 = mainGamingActivity.binding;
                                if (binding66 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding66.footer.agcSwitch.setChecked(false);
                                final SummaryBinding binding67 = mainGamingActivity.binding;
                                if (binding67 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding67.footer.agcSwitch.setClickable(false);
                                final SummaryBinding binding68 = mainGamingActivity.binding;
                                if (binding68 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding68.footer.agcSwitch.setFocusable(false);
                                final SummaryBinding binding69 = mainGamingActivity.binding;
                                if (binding69 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding69.footer.agcSwitch.setAlpha(0.5f);
                                mainGamingActivity.saveBoolean("aec_h_gaming", false);
                                final SummaryBinding binding70 = mainGamingActivity.binding;
                                if (binding70 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding70.footer.aecSwitch.setChecked(false);
                                final SummaryBinding binding71 = mainGamingActivity.binding;
                                if (binding71 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding71.footer.aecSwitch.setClickable(false);
                                final SummaryBinding binding72 = mainGamingActivity.binding;
                                if (binding72 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding72.footer.aecSwitch.setFocusable(false);
                                final SummaryBinding binding73 = mainGamingActivity.binding;
                                if (binding73 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding73.footer.aecSwitch.setAlpha(0.5f);
                                mainGamingActivity.saveBoolean("ns_h_gaming", false);
                                final SummaryBinding binding74 = mainGamingActivity.binding;
                                if (binding74 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding74.footer.nsSwitch.setChecked(false);
                                final SummaryBinding binding75 = mainGamingActivity.binding;
                                if (binding75 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding75.footer.nsSwitch.setClickable(false);
                                final SummaryBinding binding76 = mainGamingActivity.binding;
                                if (binding76 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding76.footer.nsSwitch.setFocusable(false);
                                final SummaryBinding binding77 = mainGamingActivity.binding;
                                if (binding77 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding77.footer.nsSwitch.setAlpha(0.5f);
                            }
                            else {
                                // The unchecked branch writes three keys: bass_gaming,
                                // treble_gaming and virtualization_gaming. With power_gaming that
                                // is four writes per run, and neither branch writes a gaming
                                // equalizer key.
                                mainGamingActivity.saveBoolean("bass_gaming", false);
                                final SummaryBinding binding78 = mainGamingActivity.binding;
                                if (binding78 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding78.footer.bassSwitch.setChecked(false);
                                final SummaryBinding binding79 = mainGamingActivity.binding;
                                if (binding79 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding79.footer.bassSwitch.setClickable(false);
                                final SummaryBinding binding80 = mainGamingActivity.binding;
                                if (binding80 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding80.footer.bassSwitch.setFocusable(false);
                                final SummaryBinding binding81 = mainGamingActivity.binding;
                                if (binding81 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding81.footer.bassSwitch.setAlpha(0.5f);
                                mainGamingActivity.saveBoolean("treble_gaming", false);
                                final SummaryBinding binding82 = mainGamingActivity.binding;
                                if (binding82 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding82.footer.trebleSwitch.setChecked(false);
                                final SummaryBinding binding83 = mainGamingActivity.binding;
                                if (binding83 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding83.footer.trebleSwitch.setClickable(false);
                                final SummaryBinding binding84 = mainGamingActivity.binding;
                                if (binding84 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding84.footer.trebleSwitch.setFocusable(false);
                                final SummaryBinding binding85 = mainGamingActivity.binding;
                                if (binding85 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding85.footer.trebleSwitch.setAlpha(0.5f);
                                mainGamingActivity.saveBoolean("virtualization_gaming", false);
                                final SummaryBinding binding86 = mainGamingActivity.binding;
                                if (binding86 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding86.footer.virtualizationSwitch.setChecked(false);
                                final SummaryBinding binding87 = mainGamingActivity.binding;
                                if (binding87 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding87.footer.virtualizationSwitch.setClickable(false);
                                final SummaryBinding binding88 = mainGamingActivity.binding;
                                if (binding88 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding88.footer.virtualizationSwitch.setFocusable(false);
                                final SummaryBinding binding89 = mainGamingActivity.binding;
                                if (binding89 == null) {
                                    KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding89.footer.virtualizationSwitch.setAlpha(0.5f);
                            }
                        }
                        else {
                            // The gate failed. Preferences and switches are left untouched and
                            // only the banner area is hidden, as on the main screen.
                            final SummaryBinding binding90 = mainGamingActivity.binding;
                            if (binding90 == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding90.header.adContainer.setVisibility(8);
                        }
                    }
                    // Every gaming outcome ends here, so the switch never runs on into case 0.
                    return;
                }
                case 0: {
                    // Mode 0 delegates to applyMainState. Its own catch rethrows, and the catch
                    // around this switch then rethrows the same object again unchanged.
                    this.applyMainState();
                    return;
                }
            }
        }
        catch (Throwable thrown) {
            // Any failure in any mode, casts and null bindings included, leaves through here as
            // the original Throwable without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from the connectivity check) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it performs no runtime check and the original
        // object is thrown. The method never returns normally. Its RuntimeException return type
        // only lets callers write throw sneakyThrow(...), so the compiler treats the catch block
        // as ending there.
        throw (T) thrown;
    }
}
