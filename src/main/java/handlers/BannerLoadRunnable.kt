package handlers

import com.quanoro.audioenhancer.main.MainActivity

/** Posted to the banner container once it is laid out (and again after two minutes): loads the banner. */
class BannerLoadRunnable(val activity: MainActivity, val mode: Int) : Runnable {
    override fun run() {
        activity.loadBannerAd()
    }
}
