package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import base.BaseActivity;
import bindings.GamingBinding;
import bindings.MainBinding;
import listeners.ActivityRewardCallback;
import app.listeners.FragmentDialogClickListener;

import b6.b_2;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.MainGamingActivity;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.receiver.k_2;

import e7.j_2;

import org.quanoro.android.musicfx.R;

/**
 * Counts down five seconds before a rewarded ad; cancelling the dialog turns the power switch off.
 */
public final class RewardAdDialogFragment extends DialogFragment {
    public static final int $stable = 0;
    public RewardCallback callback;
    public RewardCountdownTimer countDownTimer;
    public long secondsRemaining;

    @Override
    public Dialog V() {
        View viewDialog = requireActivity().getLayoutInflater().inflate(R.layout.widget_dialog_ad, null);
        j_2.m("inflate(...)", viewDialog);
        b_2 dialogBuilder = new b_2(requireActivity());
        dialogBuilder.G(viewDialog);
        // Without arguments the amount is -1 and the type null, so the reward title is skipped.
        BaseBundle bundle = this.y;
        int rewardAmount;
        String rewardType;
        if (bundle != null) {
            rewardAmount = bundle.getInt("rewardAmount");
            rewardType = bundle.getString("rewardType");
        } else {
            rewardType = null;
            rewardAmount = -1;
        }
        // The title is set only when a positive amount and a type are both given.
        if (rewardAmount > 0 && rewardType != null) {
            dialogBuilder.F(getString(R.string.reward_title));
        }
        dialogBuilder.D(getString(R.string.negative_button_text), new FragmentDialogClickListener(1, this));
        k_2 alertDialog = dialogBuilder.h();
        View timerView = viewDialog.findViewById(R.id.timer);
        j_2.m("findViewById(...)", timerView);
        TextView textView = (TextView) timerView;
        // 5 × 1000 = 5000 ms before onFinish shows the ad.
        RewardCountdownTimer rewardCountdownTimer = new RewardCountdownTimer(this, textView, 5L * 1000);
        // Kept so A() can cancel it; a timer left running would still reach onFinish and show the
        // ad.
        this.countDownTimer = rewardCountdownTimer;
        // The countdown starts as soon as the dialog is built.
        rewardCountdownTimer.start();
        return alertDialog;
    }

    // Lifecycle callback: stops the pending countdown.
    @Override
    public void A() {
        this.V = true;
        RewardCountdownTimer rewardCountdownTimer = this.countDownTimer;
        if (rewardCountdownTimer != null) {
            rewardCountdownTimer.cancel();
        }
        // Cleared so a later call finds no timer and skips the cancel.
        this.countDownTimer = null;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        j_2.n("dialog", dialogInterface);
        RewardCallback callback = this.callback;
        if (callback != null) {
            ActivityRewardCallback rewardCallback = (ActivityRewardCallback) callback;
            int variant = rewardCallback.variant;
            BaseActivity owner = rewardCallback.activity;
            switch (variant) {
                case 0:
                    {
                        MainActivity activity = (MainActivity) owner;
                        MainBinding mainBinding = activity.binding;
                        // A null binding ends here with an exception, and the switch is left
                        // unchanged.
                        if (mainBinding == null) {
                            j_2.U("binding");
                            throw null;
                        }
                        ((SwitchMaterial) mainBinding.powerPanel.powerSwitch).setChecked(false);
                        // The switch and the stored "power" preference are both set false, so they
                        // stay in agreement.
                        activity.savePreference("power", false);
                        break;
                    }
                default:
                    {
                        MainGamingActivity activity = (MainGamingActivity) owner;
                        GamingBinding gamingBinding = activity.binding;
                        if (gamingBinding == null) {
                            j_2.U("binding");
                            throw null;
                        }
                        ((SwitchMaterial) gamingBinding.powerPanel.powerSwitch).setChecked(false);
                        activity.savePreference("power", false);
                        break;
                    }
            }
        }
    }
}
