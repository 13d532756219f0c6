package listeners

import com.quanoro.audio2.activity.MainActivity

/** The billing answer on the audio2 main screen (kind 0): an owned purchase turns the ads off. */
class PurchaseResultRunnable(private val purchased: Boolean, private val activity: MainActivity, private val kind: Int) : Runnable {

    override fun run() {
        if (purchased) {
            activity.adsDisabled = true
        }
    }
}
