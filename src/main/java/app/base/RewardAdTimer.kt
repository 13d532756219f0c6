/*
 * Counts down on one of three host screens and acts when time runs out, with the type code
 * choosing the screen: 0 for the launcher, 1 for MainActivity and any other value for
 * MainGamingActivity. On the launcher each tick publishes the whole seconds left, and the finish
 * shows an app-open ad. On the other two screens nothing happens per tick, and the finish turns
 * the power switch off and opens a reward dialog built from the loaded rewarded interstitial.
 */
package app.base

import app.ads.RewardAdDialogFragment
import android.os.Bundle
import android.os.CountDownTimer
import com.quanoro.application.LauncherActivity
import com.quanoro.application.activity.MainActivity
import com.quanoro.application.activity.MainGamingActivity
import com.quanoro.application.ads.AppOpenAdManager
import app.listeners.ActivityRewardCallback
import java.util.concurrent.TimeUnit

class RewardAdTimer : CountDownTimer {
    private val type: Int
    /**
     * Held as the base type; each branch casts it to the screen its type code names, so a
     * mismatched activity throws ClassCastException.
     */
    private val context: ShakeBaseActivity

    constructor(activity: ShakeBaseActivity, millisInFuture: Long, type: Int) : super(millisInFuture, 50) {
        this.context = activity
        this.type = type
    }

    /**
     * Launcher form: a fixed 5-second countdown ticking every 100 ms, always with type 0.
     */
    constructor(activity: LauncherActivity) : super(5000, 100) {
        this.context = activity
        this.type = 0
    }

    override fun onTick(millisUntilFinished: Long) {
        when (type) {
            // Adds one so the count rounds up: 4950 ms left gives 4 + 1 = 5, and 900 ms gives 0 +
            // 1 = 1, so the launcher shows 0 only once onFinish runs.
            0 -> (context as LauncherActivity).launchTime =
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1
            // Nothing to update per tick on these screens.
            1 -> context as MainActivity
            else -> context as MainGamingActivity
        }
    }

    override fun onFinish() {
        when (type) {
            0 -> {
                // The application must be an AppOpenAdManager. If appOpenAdLoader is null, no ad is
                // shown.
                val appOpenAdManager =
                    context.getApplication() as AppOpenAdManager
                (context as LauncherActivity).launchTime = 0
                val callback = LauncherAdCallback(
                    context
                )
                appOpenAdManager.appOpenAdLoader?.showAd(
                    context,
                    callback
                )
            }

            // With no loaded ad the finish does nothing; otherwise the reward amount and type are
            // read from the ad and passed to the dialog in its arguments bundle.
            1 -> if ((context as MainActivity).rewardedInterstitialAd != null) {
                val rewardAmount: Int =
                    (context.rewardedInterstitialAd!!.getRewardItem().getAmount())
                val rewardType: String =
                    context.rewardedInterstitialAd!!.getRewardItem().getType()
                // The switch is unchecked and its pref stored as false before the dialog opens.
                context.binding.navigation.powerSwitch.setChecked(false)
                context.putBooleanPref("power", false)
                val dialog = RewardAdDialogFragment()
                val args = Bundle()
                args.putInt("rewardAmount", rewardAmount)
                args.putString("rewardType", rewardType)
                dialog.setArguments(args)
                // Mode 0 marks the main screen; the gaming branch below passes 1.
                dialog.callback = ActivityRewardCallback(
                    context,
                    0
                )
                dialog.show(context.getSupportFragmentManager(), "AdDialogFragment")
            }

            else -> if ((context as MainGamingActivity).rewardedInterstitialAd != null) {
                val rewardAmount: Int = (context.rewardedInterstitialAd!!.getRewardItem().getAmount())
                val rewardType: String = context.rewardedInterstitialAd!!.getRewardItem().getType()
                context.binding.navigation.powerSwitch.setChecked(false)
                // The gaming screen keeps its own key, written through saveBoolean.
                context.saveBoolean("power_gaming", false)
                val dialog = RewardAdDialogFragment()
                val args = Bundle()
                args.putInt("rewardAmount", rewardAmount)
                args.putString("rewardType", rewardType)
                dialog.setArguments(args)
                dialog.callback = ActivityRewardCallback(
                    context,
                    1
                )
                dialog.show(context.getSupportFragmentManager(), "AdDialogFragment")
            }
        }
    }
}
