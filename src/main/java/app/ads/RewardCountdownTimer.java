/*
 * Drives the five-second countdown of RewardAdDialogFragment and then hands control to the
 * rewarded interstitial ad. Every 50 ms, onTick writes a whole-second count into the fragment's
 * secondsRemaining and into the timer text. onFinish closes the dialog. Then, if the fragment's
 * callback is set and the owning activity holds a loaded RewardedInterstitialAd, it installs a
 * full-screen callback and shows the ad with the matching reward listener. The fragment must
 * cancel this timer when it is destroyed, because onFinish reads the fragment's dialog and
 * callback.
 */
package app.ads;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.base.ShakeBaseActivity;
import app.listeners.ActivityRewardCallback;
import app.listeners.GamingActivityListener;
import app.listeners.GamingFullScreenAdCallback;
import app.listeners.MainFullScreenAdCallback;
import app.listeners.MainActivityCallbacks;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.MainGamingActivity;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import checks.KotlinChecks;

import org.quanoro.android.musicfx.R;

public final class RewardCountdownTimer extends CountDownTimer {
    public final RewardAdDialogFragment fragment;
    public final TextView timerView;

    public RewardCountdownTimer(RewardAdDialogFragment rewardAdDialogFragment, TextView textView, long millisInFuture) {
        // 50 ms is the tick interval; the total duration comes from the caller.
        super(millisInFuture, 50L);
        this.fragment = rewardAdDialogFragment;
        this.timerView = textView;
    }

    @Override
    public void onFinish() {
        // The dialog is closed before the ad is shown; a null getDialog() means there is nothing to close.
        Dialog dialog = this.fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        RewardCallback callback = this.fragment.callback;
        if (callback != null) {
            ActivityRewardCallback rewardCallback = (ActivityRewardCallback) callback;
            int variant = rewardCallback.kind;
            ShakeBaseActivity owner = rewardCallback.activity;
            // variant 0 belongs to the main screen, any other value to the gaming screen
            switch (variant) {
                case 0:
                    {
                        MainActivity activity = (MainActivity) owner;
                        RewardedInterstitialAd rewardedAd = activity.rewardedInterstitialAd;
                        // If the activity has no ad loaded, nothing is shown; the dialog has
                        // already been dismissed at this point.
                        if (rewardedAd == null) {
                            break;
                        }
                        MainFullScreenAdCallback adCallback = new MainFullScreenAdCallback(activity, 1);
                        rewardedAd.setFullScreenContentCallback(adCallback);
                        // The full-screen callback is set before show so the activity hears when
                        // the ad is dismissed; MainActivityCallbacks is passed as the listener for
                        // the earned reward.
                        rewardedAd.show(activity, new MainActivityCallbacks(activity));
                        break;
                    }
                default:
                    {
                        MainGamingActivity activity = (MainGamingActivity) owner;
                        RewardedInterstitialAd rewardedAd = activity.rewardedInterstitialAd;
                        if (rewardedAd == null) {
                            break;
                        }
                        GamingFullScreenAdCallback adCallback = new GamingFullScreenAdCallback(activity, 1);
                        rewardedAd.setFullScreenContentCallback(adCallback);
                        rewardedAd.show(activity, new GamingActivityListener(activity));
                        break;
                    }
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        RewardAdDialogFragment rewardAdDialogFragment = this.fragment;
        // Integer division rounds down, so the +1 keeps the display from reading 0 before the end:
        // 4990 ms gives 4 + 1 = 5, and 950 ms gives 0 + 1 = 1.
        long remaining = millisUntilFinished / 1000 + 1L;
        rewardAdDialogFragment.secondsRemaining = remaining;
        String string = rewardAdDialogFragment.getString(R.string.video_starting_in_text);
        KotlinChecks.checkNotNullExpressionValue("getString(...)", string);
        // The video_starting_in_text string must contain one format specifier that accepts the
        // long seconds value.
        String format = String.format(string, this.fragment.secondsRemaining);
        KotlinChecks.checkNotNullExpressionValue("format(...)", format);
        this.timerView.setText(format);
    }
}
