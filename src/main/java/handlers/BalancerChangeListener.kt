package handlers

import android.media.AudioManager
import com.google.android.material.slider.Slider
import com.quanoro.audioenhancer.main.MainActivity

/** Balancer slider: the music volume, set without showing the volume panel. */
class BalancerChangeListener(val activity: MainActivity) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) MainActivity.audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, value.toInt(), 0)
    }
}
