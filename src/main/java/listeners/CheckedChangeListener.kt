/*
 * Routes each switch of the audio2 main screen to its effect or setting, chosen by the mode given
 * at construction. For the four main effects, the effect's enabled state combines the switch with
 * the power switch, while the matching control follows the switch alone. The headset-mode and
 * power cases store their value and then run the refresh sequence.
 */
package listeners

import android.content.Intent
import android.media.AudioManager
import android.widget.CompoundButton
import app.effects.AudioEffects
import com.quanoro.audio2.activity.MainActivity
import com.quanoro.audio2.notification.NotificationService
import org.quanoro.android.musicfx.R

/**
 * The switches of the audio2 main screen. Mode 0 is the equalizer, 1 bass boost, 2 treble, 3
 * virtualization, 4 automatic gain control, 5 echo cancellation, 6 noise suppression, 7 headset
 * mode, 8 power, 9 max volume. An effect runs only while its own switch and power are both on.
 */
class CheckedChangeListener(private val activity: MainActivity, private val mode: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val binding = activity.binding
        // Power is read anew on each change. Turning an effect on while power is off therefore
        // leaves the effect disabled but its control enabled.
        val power = binding.layoutMode.power.isChecked
        when (mode) {
            0 -> {
                AudioEffects.equalizerEffect.enabled = isChecked && power
                if (activity.equalizerReady) {
                    binding.layoutTwo.spinner.isEnabled = isChecked
                    for (slider in activity.equalizerSliders) slider?.isEnabled = isChecked
                } else {
                    // If the equalizer has not been set up, its controls are disabled whatever the
                    // switch says.
                    activity.disableEqualizerControls()
                }
            }
            1 -> {
                AudioEffects.bassEffect.enabled = isChecked && power
                binding.layoutTwo.bassSeek.isEnabled = isChecked
            }
            2 -> {
                AudioEffects.trebleEffect.enabled = isChecked && power
                binding.layoutTwo.trebleSeek.isEnabled = isChecked
            }
            3 -> {
                AudioEffects.virtualizationEffect.enabled = isChecked && power
                binding.layoutTwo.virtualizationSeek.isEnabled = isChecked
            }
            // These three effects can be null, in which case the safe call makes the switch do
            // nothing. Unlike modes 0 to 3, they ignore power.
            4 -> AudioEffects.automaticGainControl?.enabled = isChecked
            5 -> AudioEffects.acousticEchoCanceler?.enabled = isChecked
            6 -> AudioEffects.noiseSuppressor?.enabled = isChecked
            7 -> {
                // Each mode keeps its own settings: store the mode, then show that mode's settings.
                activity.saveBoolean("headsetmode", isChecked)
                binding.layoutOne.checkedModeName.text =
                    activity.getText(if (isChecked) R.string.selected_mode_headset else R.string.selected_mode_speaker)
                binding.layoutTwo.speaker.setBackgroundColor(activity.getColor(if (isChecked) R.color.cards else R.color.color))
                binding.layoutTwo.headset.setBackgroundColor(activity.getColor(if (isChecked) R.color.color else R.color.cards))
                activity.syncVolumeSlider()
                refresh()
            }
            8 -> {
                activity.saveBoolean("power", isChecked)
                // Each effect is enabled only if its own switch is also on. For example, power on
                // with the bass switch off keeps bass disabled.
                AudioEffects.bassEffect.enabled = isChecked && binding.layoutTwo.bass.isChecked
                AudioEffects.trebleEffect.enabled = isChecked && binding.layoutTwo.treble.isChecked
                AudioEffects.virtualizationEffect.enabled = isChecked && binding.layoutTwo.virtualization.isChecked
                // The ongoing notification shows while power is on.
                val intent = Intent(activity, NotificationService::class.java)
                intent.action = if (isChecked) {
                    "com.quanoro.notificationservice.action.startforeground"
                } else {
                    "com.quanoro.notificationservice.action.stopforeground"
                }
                // The same service is started for both cases, and only the action string tells it
                // whether to start or stop the foreground notification.
                activity.startService(intent)
                refresh()
            }
            else -> if (isChecked) {
                // This branch covers mode 9 and any unlisted mode. Switching on sets the music
                // stream to its maximum index without UI, and switching off changes nothing.
                AudioEffects.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AudioEffects.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
                activity.syncVolumeSlider()
            }
        }
    }

    /** The same order as onResume: stored settings, display options, equalizer state, band sliders. */
    private fun refresh() {
        activity.restoreSavedSettings()
        activity.applyDisplaySettings()
        activity.updateEqualizerEnabled()
        activity.syncBandSliders()
    }
}
