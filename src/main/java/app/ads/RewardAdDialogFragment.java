/*
 * Shows a dialog with a negative button that counts down five seconds before a rewarded
 * interstitial ad. onCreateDialog builds the dialog from the widget_dialog_ad layout and, when the
 * rewardAmount and rewardType arguments allow it, gives it a title. It then starts a
 * RewardCountdownTimer, which writes the remaining seconds into the timer view and, when it
 * finishes, closes the dialog and shows the ad. The caller sets the public callback field;
 * onCancel uses it to switch off the owning activity's power switch. onDestroy stops the timer so
 * the ad is not triggered after the dialog is gone.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.base.ShakeBaseActivity;
import ui.binding.SummaryBinding;
import ui.binding.ContentBinding;
import app.listeners.ActivityRewardCallback;
import app.listeners.FragmentDialogClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.MainGamingActivity;

import androidx.appcompat.app.AlertDialog;

import checks.KotlinChecks;

import org.quanoro.android.musicfx.R;

public final class RewardAdDialogFragment extends DialogFragment {
    /**
     * Expected to hold an ActivityRewardCallback. onCancel and RewardCountdownTimer.onFinish cast
     * it and do nothing when it is null.
     */
    public RewardCallback callback;
    public RewardCountdownTimer countDownTimer;
    /**
     * Written by RewardCountdownTimer.onTick and read back there to format the countdown text.
     */
    public long secondsRemaining;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View viewDialog = requireActivity().getLayoutInflater().inflate(R.layout.widget_dialog_ad, null);
        KotlinChecks.checkNotNullExpressionValue("inflate(...)", viewDialog);
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireActivity());
        dialogBuilder.setView(viewDialog);
        BaseBundle bundle = getArguments();
        int rewardAmount;
        String rewardType;
        // Without arguments, rewardAmount becomes -1 and fails the check below. With arguments but
        // no rewardAmount key, Bundle.getInt returns 0, which also leaves the dialog without a
        // title.
        if (bundle != null) {
            rewardAmount = bundle.getInt("rewardAmount");
            rewardType = bundle.getString("rewardType");
        } else {
            rewardType = null;
            rewardAmount = -1;
        }
        if (rewardAmount > 0 && rewardType != null) {
            dialogBuilder.setTitle(getString(R.string.reward_title));
        }
        dialogBuilder.setNegativeButton(getString(R.string.negative_button_text), new FragmentDialogClickListener(1, this));
        AlertDialog alertDialog = dialogBuilder.create();
        View timerView = viewDialog.findViewById(R.id.timer);
        KotlinChecks.checkNotNullExpressionValue("findViewById(...)", timerView);
        TextView textView = (TextView) timerView;
        // 5L * 1000 is 5000 ms; the timer ticks every 50 ms.
        RewardCountdownTimer rewardCountdownTimer = new RewardCountdownTimer(this, textView, 5L * 1000);
        // Kept so onDestroy() can cancel it; a timer left running would still reach onFinish and show the
        // ad.
        this.countDownTimer = rewardCountdownTimer;
        rewardCountdownTimer.start();
        return alertDialog;
    }

    // Lifecycle callback: stops the pending countdown.
    @Override
    public void onDestroy() {
        super.onDestroy();
        RewardCountdownTimer rewardCountdownTimer = this.countDownTimer;
        if (rewardCountdownTimer != null) {
            rewardCountdownTimer.cancel();
        }
        this.countDownTimer = null;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        KotlinChecks.checkNotNullParameter("dialog", dialogInterface);
        RewardCallback callback = this.callback;
        if (callback != null) {
            ActivityRewardCallback rewardCallback = (ActivityRewardCallback) callback;
            int variant = rewardCallback.kind;
            ShakeBaseActivity owner = rewardCallback.activity;
            // kind 0 means the main screen and any other value the gaming screen; the cast to
            // MainActivity or MainGamingActivity assumes the owner matches the kind.
            switch (variant) {
                case 0:
                    {
                        MainActivity activity = (MainActivity) owner;
                        ContentBinding mainBinding = activity.binding;
                        // An unset binding is reported through
                        // throwUninitializedPropertyAccessException instead of switching anything
                        // off.
                        if (mainBinding == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Cancelling the dialog turns power off both on screen and in the stored
                        // "power" preference; the gaming branch does the same with "power_gaming".
                        mainBinding.navigation.powerSwitch.setChecked(false);
                        activity.putBooleanPref("power", false);
                        break;
                    }
                default:
                    {
                        MainGamingActivity activity = (MainGamingActivity) owner;
                        SummaryBinding gamingBinding = activity.binding;
                        if (gamingBinding == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        gamingBinding.navigation.powerSwitch.setChecked(false);
                        activity.saveBoolean("power_gaming", false);
                        break;
                    }
            }
        }
    }
}
