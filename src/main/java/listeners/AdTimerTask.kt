package listeners

import com.quanoro.audio2.activity.MainActivity
import java.util.TimerTask

/**
 * Two minutes after the audio2 main screen opens, an interstitial is loaded (and shown by
 * InterstitialLoadCallback). No ad for a paid user: a companion app installed or ads bought off.
 */
class AdTimerTask(private val activity: MainActivity) : TimerTask() {

    override fun run() {
        activity.runOnUiThread {
            val paid = listOf(activity.musicFxPackage, activity.musicFxProPackage).any { name ->
                try {
                    activity.packageMngr.getPackageInfo(name, 0)
                    true
                } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
                    false
                }
            }
            if (!paid && !activity.adsDisabled && !activity.isFinishing) {
                activity.loadInterstitialAd()
            }
        }
    }
}
