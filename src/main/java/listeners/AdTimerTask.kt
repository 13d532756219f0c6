package listeners

import com.quanoro.audio2.activity.MainActivity
import java.util.TimerTask
import packages.PackageChecks

/**
 * Two minutes after the audio2 main screen opens, an interstitial is loaded (and shown by
 * InterstitialLoadCallback). No ad for a paid user: a companion app installed or ads bought off.
 */
class AdTimerTask(private val activity: MainActivity) : TimerTask() {

    override fun run() {
        activity.runOnUiThread {
            val paid = PackageChecks.hasPackage(activity.packageMngr, activity.musicFxPackage) ||
                PackageChecks.hasPackage(activity.packageMngr, activity.musicFxProPackage)
            if (!paid && !activity.adsDisabled && !activity.isFinishing) {
                activity.loadInterstitialAd()
            }
        }
    }
}
