package handlers

import com.quanoro.audioenhancer.main.MainActivity
import java.util.TimerTask

/** Two minutes after start: asks the update manager again whether an update is out. */
class UpdateCheckTask(val activity: MainActivity) : TimerTask() {
    override fun run() {
        activity.appUpdateManager!!.appUpdateInfo.addOnSuccessListener(ActivityCallbacks(activity))
    }
}
