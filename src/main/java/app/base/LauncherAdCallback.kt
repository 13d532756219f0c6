package app.base

import app.ads.DismissCallback
import com.quanoro.application.LauncherActivity

/** When the launcher's app-open ad is gone (dismissed, failed or none), the launcher goes on to the next screen. */
class LauncherAdCallback(private val activity: LauncherActivity) : DismissCallback {
    override fun invoke() {
        activity.routeToNextScreen()
    }
}
