/*
 * Receives the store's update info and starts the flexible update flow on the activity with the
 * given request code, so the flow's result comes back to that activity. It does so only when an
 * update is available and the flexible type is allowed.
 */
package listeners

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.quanoro.audio2.activity.MainActivity

/** The store's answer to the audio2 main screen's update check: a newer version starts Play's update flow. */
class UpdateListener(
    private val appUpdateManager: AppUpdateManager,
    private val activity: MainActivity,
    private val requestCode: Int
) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(info: AppUpdateInfo) {
        // Both checks are needed: an available update may still disallow the flexible type, and
        // then nothing happens.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, requestCode)
        }
    }
}
