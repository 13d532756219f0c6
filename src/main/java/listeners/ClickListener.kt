/*
 * Dispatches the audio2 main screen's buttons by the mode given at construction. Editor modes swap
 * the overview and editor layouts, toggle or reset controls, or store the current profile in
 * preferences under keys suffixed per output mode. Music-app modes launch a fixed activity of
 * another app, or fall back to its store page when the app is missing.
 */
package listeners

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.effects.AudioEffects
import com.quanoro.application.activity.MainGamingActivity
import com.quanoro.audio2.activity.AboutActivity
import com.quanoro.audio2.activity.MainActivity
import org.quanoro.android.musicfx.R
import packages.PackageChecks
import util.BandLevelConverter

/**
 * The buttons of the audio2 main screen. In the editor: 0 speaker and 1 headset profile, 2 gaming,
 * 3 close, 5 equalizer on/off, 6 save, 7 reset. Music apps: 4 YT Music, 8 Spotify, 10 Apple Music,
 * 11 Deezer, 12 Tidal. 9 About, 13 hides the music-apps note. In the overview: 14 speaker and 15
 * headset open the editor in that profile, 16 gaming.
 */
class ClickListener(private val activity: MainActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val binding = activity.binding
        when (mode) {
            0, 14 -> openProfile(false)
            1, 15 -> openProfile(true)
            2, 16 -> {
                activity.startActivity(Intent(activity, MainGamingActivity::class.java))
                // finish removes the main screen, so back from the gaming screen does not return
                // here.
                activity.finish()
            }
            3 -> {
                binding.layoutTwo.root.visibility = View.GONE
                binding.layoutOne.root.visibility = View.VISIBLE
            }
            4 -> openApp("com.google.android.apps.youtube.music", "com.google.android.apps.youtube.music.activities.MusicActivity")
            // performClick goes through the switch's own checked-change listener, so the effect
            // and controls update as if the user had tapped it.
            5 -> binding.layoutMode.equalizer.performClick()
            6 -> save()
            7 -> {
                // Reset changes only the controls; the stored profile stays until the next save.
                binding.layoutTwo.spinner.setSelection(0)
                // Setting isChecked fires each switch's listener wherever the state actually
                // changes, so the effects are switched off along with the controls.
                binding.layoutMode.equalizer.isChecked = false
                binding.layoutTwo.bass.isChecked = false
                binding.layoutTwo.bassSeek.value = 320f
                binding.layoutTwo.treble.isChecked = false
                binding.layoutTwo.trebleSeek.value = 722f
                binding.layoutTwo.virtualization.isChecked = false
                binding.layoutTwo.virtualizationSeek.value = 411f
                binding.layoutTwo.volume.isChecked = false
                binding.layoutTwo.dnd.isChecked = false
                binding.layoutTwo.agc.isChecked = false
                binding.layoutTwo.aec.isChecked = false
                binding.layoutTwo.ns.isChecked = false
                Toast.makeText(activity, R.string.audio2_reset_done, Toast.LENGTH_LONG).show()
            }
            8 -> openApp("com.spotify.music", "com.spotify.music.MainActivity")
            9 -> activity.startActivity(Intent(activity, AboutActivity::class.java))
            10 -> openApp("com.apple.android.music", "com.apple.android.music.onboarding.activities.SplashActivity")
            11 -> openApp("deezer.android.app", "com.deezer.android.activity.activity.LauncherActivity")
            12 -> openApp("com.aspiro.tidal", "com.aspiro.wamp.LoginFragmentActivity")
            13 -> {
                binding.libraryInfoArea.visibility = View.GONE
                activity.saveBoolean("library_info", true)
            }
        }
    }

    /** Shows the editor with the speaker or headset profile; the headset-mode switch's listener loads it. */
    private fun openProfile(headset: Boolean) {
        val binding = activity.binding
        binding.layoutOne.root.visibility = View.GONE
        binding.layoutTwo.root.visibility = View.VISIBLE
        // If the switch already holds this value, no change event fires and nothing is reloaded;
        // the editor just becomes visible with its current state.
        binding.layoutMode.headsetMode.isChecked = headset
    }

    /** Stores the current mode's profile under its keys ("_h" for headset), as restoreSavedSettings reads them. */
    private fun save() {
        val two = activity.binding.layoutTwo
        val headset = activity.binding.layoutMode.headsetMode.isChecked
        val suffix = if (headset) "_h" else ""
        // Keys differ only by suffix: in headset mode the preset index goes under spinnerpos_h,
        // and in speaker mode under spinnerpos.
        activity.saveInt("spinnerpos$suffix", activity.selectedPreset)
        activity.saveBoolean("equalizer$suffix", activity.binding.layoutMode.equalizer.isChecked)
        activity.saveBoolean("bass$suffix", two.bass.isChecked)
        activity.saveBoolean("treble$suffix", two.treble.isChecked)
        activity.saveBoolean("virtualization$suffix", two.virtualization.isChecked)
        activity.saveInt("bass_slider$suffix", two.bassSeek.value.toInt())
        activity.saveInt("treble_slider$suffix", two.trebleSeek.value.toInt())
        activity.saveInt("virtualization_slider$suffix", two.virtualizationSeek.value.toInt())
        // Only the headset profile stores the volume, dnd, agc, aec and ns switches; speaker mode
        // saves none of them.
        if (headset) {
            activity.saveBoolean("volume_h", two.volume.isChecked)
            activity.saveBoolean("dnd_h", two.dnd.isChecked)
            activity.saveBoolean("agc_h", two.agc.isChecked)
            activity.saveBoolean("aec_h", two.aec.isChecked)
            activity.saveBoolean("ns_h", two.ns.isChecked)
        }
        for (i in 0 until activity.bandCount.coerceAtMost(5)) {
            // Band levels are read from the equalizer effect itself, not from the sliders. Each
            // level times 100 goes to BandLevelConverter with the max and min levels and 50.
            // Audio2PresetSelector reads slider$i back as a percentage of the level range: with
            // min -1500 and max 1500, a stored 50 gives 50 * 3000 / 100 - 1500 = 0.
            val level = AudioEffects.equalizerEffect.getBandLevel(i.toShort()).toInt()
            activity.saveInt("slider$i$suffix", BandLevelConverter.convert(activity.maxBandLevel, activity.minBandLevel, level * 100, 50))
        }
        Toast.makeText(activity, R.string.audio2_saved, Toast.LENGTH_SHORT).show()
    }

    /** Opens the music app, or its store page when it is not installed. */
    private fun openApp(packageName: String, className: String) {
        // When the package is missing, a view intent opens its store page instead and the method
        // returns early.
        if (!PackageChecks.hasPackage(activity.packageMngr, packageName)) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Links.store(packageName))))
            return
        }
        // An explicit component starts that exact activity, and FLAG_ACTIVITY_NEW_TASK launches it
        // in a task of its own.
        activity.startActivity(Intent().setComponent(ComponentName(packageName, className)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
