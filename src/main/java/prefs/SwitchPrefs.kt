package prefs

import com.google.android.material.switchmaterial.SwitchMaterial
import com.quanoro.audioenhancer.main.MainActivity

/** Restores a switch of the AudioEnhancer screen from its stored flag; its listener applies it. */
object SwitchPrefs {
    @JvmStatic
    fun restore(switch: SwitchMaterial?, activity: MainActivity, key: String) {
        switch?.isChecked = activity.getBooleanPref(key)
    }
}
