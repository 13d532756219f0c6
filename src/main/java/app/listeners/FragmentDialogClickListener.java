/*
 * Answers dialog button presses for one of two fragments, with kind deciding how the fragment
 * field is cast. In the settings branch, the dialog is dismissed before the launcher is started
 * and the current task's activities are finished. In the reward branch, the fragment's own dialog
 * is cancelled rather than the one passed to the callback.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.ads.RewardAdDialogFragment;

import com.quanoro.application.LauncherActivity;
import com.quanoro.application.activity.SettingsActivity;

import checks.KotlinChecks;

/**
 * Dialog button listener for fragments.
 *
 * <ul>
 *   <li>{@code kind == 0} &mdash; {@link SettingsActivity.SettingsFragment}: dismiss and
 *       restart {@link LauncherActivity}.</li>
 *   <li>any other value &mdash; {@link RewardAdDialogFragment}: cancel the fragment's dialog.</li>
 * </ul>
 */
public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentDialogClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // kind 0 requires a SettingsFragment. Any other fragment type throws
                // ClassCastException here.
                SettingsActivity.SettingsFragment settingsFragment = (SettingsActivity.SettingsFragment) fragment;
                KotlinChecks.checkNotNullParameter("this$0", settingsFragment);
                dialog.dismiss();
                settingsFragment.startActivity(new Intent(settingsFragment.requireContext(), LauncherActivity.class).addFlags(1409286144));
                settingsFragment.requireActivity().finishAffinity();
                return;
            }
            default: {
                RewardAdDialogFragment rewardAdDialogFragment = (RewardAdDialogFragment) fragment;
                KotlinChecks.checkNotNullParameter("this$0", rewardAdDialogFragment);
                // getDialog returns null when the fragment has no dialog, and then the press does
                // nothing.
                Dialog dialog2 = rewardAdDialogFragment.getDialog();
                if (dialog2 != null) {
                    // Unlike dismiss, cancel first notifies the dialog's cancel listener.
                    dialog2.cancel();
                }
            }
        }
    }
}
