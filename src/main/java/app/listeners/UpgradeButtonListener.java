/*
 * Moves the user from the upgrade screen to either the plus screen or the main screen, then closes
 * the upgrade screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.SoundWavePlusActivity;
import com.quanoro.application.activity.UpgradePlusActivity;

import checks.KotlinChecks;

public final class UpgradeButtonListener implements View.OnClickListener {
    public final UpgradePlusActivity activity;
    /**
     * Mode 0 opens SoundWavePlusActivity; any other value opens MainActivity.
     */
    public final int mode;

    public UpgradeButtonListener(UpgradePlusActivity upgradePlusActivity, int mode) {
        this.mode = mode;
        this.activity = upgradePlusActivity;
    }

    /**
     * startActivity runs before finish, so the new screen is launched from the upgrade activity,
     * which then leaves the back stack.
     */
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        UpgradePlusActivity upgradePlusActivity = this.activity;
        switch (mode) {
            case 0:
                KotlinChecks.checkNotNullParameter("this$0", upgradePlusActivity);
                upgradePlusActivity.startActivity(
                        new Intent(upgradePlusActivity, SoundWavePlusActivity.class));
                upgradePlusActivity.finish();
                break;
            default:
                KotlinChecks.checkNotNullParameter("this$0", upgradePlusActivity);
                upgradePlusActivity.startActivity(
                        new Intent(upgradePlusActivity, MainActivity.class));
                upgradePlusActivity.finish();
                break;
        }
    }
}
