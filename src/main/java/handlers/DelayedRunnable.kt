package handlers

import com.quanoro.audioenhancer.main.MainActivity

/** Two minutes after start: a fresh banner. */
class DelayedRunnable(val activity: MainActivity, val mode: Int) : Runnable {
    override fun run() {
        activity.loadBannerAd()
    }
}
