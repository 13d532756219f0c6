package listeners

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.quanoro.audio2.activity.MainActivity

/** The interstitial that AdTimerTask asks for: shown once it has loaded, unless ads were bought off since. */
class InterstitialLoadCallback(private val activity: MainActivity) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        activity.adLoading = false
        if (activity.adsDisabled || activity.isFinishing) {
            activity.interstitialAd = ad
            return
        }
        activity.interstitialAd = null
        ad.show(activity)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        activity.adLoading = false
    }
}
