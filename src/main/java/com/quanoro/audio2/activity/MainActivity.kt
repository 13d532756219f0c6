/*
 * Drives a sound-effects screen that attaches an equalizer, bass boost, virtualizer, loudness
 * enhancer, reverb and voice-processing effects to audio session 0, keeping their settings in
 * default shared preferences. onCreate builds the effects, binds the layout, fills the preset list
 * from the device equalizer and hands each control to a numbered listener object that receives
 * this activity. Each onResume re-reads preferences in a fixed order: switches and sliders are
 * restored first, then display settings, equalizer enablement, slider sync and volume sync.
 * Speaker and headset modes keep separate preference keys, the headset copies ending in "_h", and
 * the saved "headsetmode" flag picks which copy is read. A license check, an update check, a
 * two-minute ad timer and billing callbacks run beside the audio work.
 */
package com.quanoro.audio2.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AudioEffect
import android.media.audiofx.AutomaticGainControl
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import android.media.audiofx.NoiseSuppressor
import android.media.audiofx.PresetReverb
import android.media.audiofx.Virtualizer
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.widget.ArrayAdapter
import androidx.preference.PreferenceManager
import billing.BillingHelper
import com.github.javiersantos.piracychecker.PiracyChecker
import com.github.javiersantos.piracychecker.enums.Display
import com.github.javiersantos.piracychecker.enums.InstallerID
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.color.DynamicColors
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import common.AppState
import androidx.core.content.ContextCompat
import databinding.ActivityMainBinding
import listeners.AdTimerTask
import listeners.CheckedChangeListener
import listeners.ClickListener
import listeners.InterstitialLoadCallback
import listeners.MenuItemClickListener
import listeners.PresetSelectedListener
import listeners.DndCheckedListener
import listeners.ScrollChangeListener
import listeners.SliderChangeListener
import listeners.SliderTouchListener
import listeners.UpdateListener
import listeners.PurchaseResultRunnable
import org.quanoro.android.musicfx.R
import startup.StartupTasks
import ui.BaseActivity
import androidx.appcompat.app.AppCompatDelegate
import java.util.ArrayList
import java.util.Timer

@SuppressLint("RestrictedApi")
class MainActivity : BaseActivity() {

    /**
     * Consent state for ads; nothing in the activity itself reads or writes it beyond its null
     * start.
     */
    var consentInformation: ConsentInformation? = null

    var consentForm: ConsentForm? = null

    val context: Context = this // Store the context

    var adsConsentShown = false

    lateinit var binding: ActivityMainBinding

    /**
     * Starts false and is not changed by any method in this class.
     */
    var adsDisabled = false

    var topAdView: AdView? = null

    var bottomAdView: AdView? = null

    lateinit var packageMngr: PackageManager

    var interstitialAd: InterstitialAd? = null

    lateinit var headsetPlugReceiver: HeadsetPlugReceiver

    var equalizerReady = false

    /**
     * Lower bound of the equalizer band level in millibels; the defaults of 0 and 100 are replaced
     * in onCreate by the device's reported range.
     */
    var minBandLevel = 0

    var maxBandLevel = 100

    /**
     * Number of bands the device equalizer reports; slider work is capped at the five slider
     * slots, so a device with more bands shows only the first five.
     */
    var bandCount = 0

    /**
     * Device presets in index order, followed by one entry for the user's own band levels, so the
     * last index always means custom values.
     */
    var presetNames: ArrayList<String> = ArrayList()

    /**
     * Index into presetNames chosen in the spinner; the value presetNames.size - 1 selects the
     * saved custom slider levels instead of a device preset.
     */
    var selectedPreset = 0

    var adLoading = false

    var piracyDisplay = Display.DIALOG

    val billingHelper = BillingHelper(this)

    /**
     * One Timer shared by the ad task scheduled in onCreate; onDestroy cancels it so the task
     * cannot fire after the activity is gone.
     */
    val adTimer = Timer()

    /**
     * Whether these packages are installed changes the treble slider range, the toolbar title and
     * the upgrade menu item.
     */
    var musicFxPackage = "com.quanoro.android.musicfx"
    var musicFxProPackage = "com.quanoro.musicfxpro"
    var gameSoundPackage = "com.quanoro.gamesound.paid"

    /**
     * Each of the four preference helpers re-fetches the default preferences and also stores them
     * in AppState.prefs, so code that reads AppState.prefs sees the same store these helpers
     * write.
     */
    fun saveBoolean(key: String, value: Boolean) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        AppState.prefs = sharedPreferences
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun saveInt(key: String, value: Int) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        AppState.prefs = sharedPreferences
        sharedPreferences.edit().putInt(key, value).apply()
    }

    /**
     * Missing keys read as false, so every switch starts off until it has been saved once.
     */
    fun loadBoolean(key: String): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        AppState.prefs = sharedPreferences
        return sharedPreferences.getBoolean(key, false)
    }

    /**
     * Returns defaultValue when the key has never been saved, for example 320 for the bass slider
     * in restoreSavedSettings.
     */
    fun loadInt(key: String, defaultValue: Int): Int {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        AppState.prefs = sharedPreferences
        return sharedPreferences.getInt(key, defaultValue)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dynamic colors must be applied before super.onCreate so the theme is in place when the
        // views are inflated.
        DynamicColors.applyToActivityIfAvailable(this)
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_main_audio2, null, false)
        binding = ActivityMainBinding.bind(view)
        setContentView(view)
        // AppState.prefs is set right after startup tasks run, because the later contains() checks
        // for "initial" and "initial_h" read it directly.
        StartupTasks.run(context)
        AppState.prefs = PreferenceManager.getDefaultSharedPreferences(context)
        packageMngr = packageManager
        headsetPlugReceiver = HeadsetPlugReceiver()
        // HEADSET_PLUG is a sticky broadcast, so registering here delivers the last plug state at
        // once, not only future plug events; onDestroy unregisters the same receiver.
        val intentFilter = IntentFilter("android.intent.action.HEADSET_PLUG")
        registerReceiver(headsetPlugReceiver, intentFilter)
        AppState.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Every effect is attached to session 0 with priority 0, so it acts on the global output
        // mix rather than on one player's session.
        AppState.equalizerEffect = Equalizer(0, 0)
        AppState.bassBoost = BassBoost(0, 0)
        AppState.loudnessEnhancer = LoudnessEnhancer(0)
        AppState.virtualizer = Virtualizer(0, 0)
        AppState.presetReverb = PresetReverb(0, 0)
        // These three create() calls return null when the effect is not supported, so their
        // switches are wired later only behind isAvailable() checks.
        AppState.automaticGainControl = AutomaticGainControl.create(0)
        AppState.acousticEchoCanceler = AcousticEchoCanceler.create(0)
        AppState.noiseSuppressor = NoiseSuppressor.create(0)
        // The reverb is enabled with the PRESET_NONE preset, so it is active but adds no reverb.
        AppState.presetReverb.preset = PresetReverb.PRESET_NONE
        AppState.presetReverb.enabled = true
        // Broadcasts a close of the control session for session 0 under this package's name.
        context.sendBroadcast(Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION).apply {
            putExtra(AudioEffect.EXTRA_AUDIO_SESSION, 0)
            putExtra(AudioEffect.EXTRA_PACKAGE_NAME, context.packageName)
        })

        binding.toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))
        binding.ytmusic.setOnClickListener(ClickListener(this, 4))
        binding.spotify.setOnClickListener(ClickListener(this, 8))
        binding.applemusic.setOnClickListener(ClickListener(this, 10))
        binding.deezer.setOnClickListener(ClickListener(this, 11))
        binding.tidal.setOnClickListener(ClickListener(this, 12))
        // The info area stays visible until "library_info" has been saved as true.
        binding.libraryInfoArea.visibility = if (loadBoolean("library_info")) View.GONE else View.VISIBLE
        binding.libraryInfo.setOnClickListener(ClickListener(this, 13))
        // At start the speaker button carries the accent color and the headset button the card
        // color, matching the speaker mode label set next.
        binding.layoutTwo.speaker.setBackgroundColor(getColor(R.color.color))
        binding.layoutTwo.headset.setBackgroundColor(getColor(R.color.cards))
        binding.layoutOne.checkedModeName.text = getText(R.string.selected_mode_speaker)
        binding.layoutOne.speaker.setOnClickListener(ClickListener(this, 14))
        binding.layoutOne.headset.setOnClickListener(ClickListener(this, 15))
        binding.layoutOne.gaming.setOnClickListener(ClickListener(this, 16))
        binding.layoutTwo.speaker.setOnClickListener(ClickListener(this, 0))
        binding.layoutTwo.headset.setOnClickListener(ClickListener(this, 1))
        binding.layoutTwo.gaming.setOnClickListener(ClickListener(this, 2))
        binding.layoutTwo.closeEditMode.setOnClickListener(ClickListener(this, 3))

        // Slider and label slots are filled by index so the loop below can pair band i with slider
        // i and label i.
        equalizerSliders[0] = binding.layoutTwo.mySeekBar0
        equalizerLabels[0] = binding.layoutTwo.centerFreq0
        equalizerSliders[1] = binding.layoutTwo.mySeekBar1
        equalizerLabels[1] = binding.layoutTwo.centerFreq1
        equalizerSliders[2] = binding.layoutTwo.mySeekBar2
        equalizerLabels[2] = binding.layoutTwo.centerFreq2
        equalizerSliders[3] = binding.layoutTwo.mySeekBar3
        equalizerLabels[3] = binding.layoutTwo.centerFreq3
        equalizerSliders[4] = binding.layoutTwo.mySeekBar4
        equalizerLabels[4] = binding.layoutTwo.centerFreq4
        // The list is replaced before the adapter is built, because the adapter keeps the list
        // instance it was given; names added afterwards show up in the spinner only through that
        // same instance.
        presetNames = ArrayList()
        val arrayAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, presetNames)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val equalizer = AppState.equalizerEffect
        bandCount = equalizer.numberOfBands.toInt()
        val bandLevelRange = equalizer.bandLevelRange
        minBandLevel = bandLevelRange[0].toInt()
        maxBandLevel = bandLevelRange[1].toInt()
        // Each band gets a change listener with code 0 and a touch listener, and its label shows
        // the center frequency.
        for (band in 0 until bandCount.coerceAtMost(5)) {
            val bandCenterFreq = equalizer.getCenterFreq(band.toShort())
            equalizerSliders[band]!!.addOnChangeListener(SliderChangeListener(this, 0))
            equalizerSliders[band]!!.addOnSliderTouchListener(SliderTouchListener(this))
            // The center frequency is reported in millihertz
            val text = if (bandCenterFreq < 1000) {
                ""
            } else if (bandCenterFreq < 1000000) {
                "${bandCenterFreq / 1000}Hz"
            } else {
                "${bandCenterFreq / 1000000}kHz"
            }
            // Labels: 60000 mHz gives "60Hz", 910000 gives "910Hz", 14000000 gives "14kHz", and
            // anything under 1000 mHz shows an empty label.
            equalizerLabels[band]!!.text = text
        }
        // Preset indices run from 0 to numberOfPresets - 1, so the spinner position equals the
        // equalizer's preset number for every device preset.
        val numberOfPresets = equalizer.numberOfPresets
        for (preset in 0 until numberOfPresets) {
            presetNames.add(equalizer.getPresetName(preset.toShort()))
        }
        // Adding the user entry last gives it index numberOfPresets, the index
        // restoreSavedSettings tests for custom levels.
        presetNames.add(getString(R.string.user_profile_name))
        binding.layoutTwo.spinner.adapter = arrayAdapter

        // The saved mode, which onResume restores again, picks the slider copy and the headset
        // listeners below.
        binding.layoutMode.headsetMode.isChecked = loadBoolean("headsetmode")
        // If the headset mode switch is not checked
        if (!binding.layoutMode.headsetMode.isChecked) {
            // Store the initial band levels only once
            if (!AppState.prefs.contains("initial")) {
                // The current device levels become slider positions from 0 to 100 with 50 in the
                // middle. With a range of -1500 to 1500 millibels, level 0 gives 0 * 100 / 3000 +
                // 50 = 50 and level 1500 gives 50 + 50 = 100.
                saveBoolean("initial", true)
                saveInt("slider0", equalizer.getBandLevel(0.toShort()).toInt() * 100 / (maxBandLevel - minBandLevel) + 50)
                saveInt("slider1", equalizer.getBandLevel(1.toShort()).toInt() * 100 / (maxBandLevel - minBandLevel) + 50)
                saveInt("slider2", equalizer.getBandLevel(2.toShort()).toInt() * 100 / (maxBandLevel - minBandLevel) + 50)
                saveInt("slider3", equalizer.getBandLevel(3.toShort()).toInt() * 100 / (maxBandLevel - minBandLevel) + 50)
                saveInt("slider4", equalizer.getBandLevel(4.toShort()).toInt() * 100 / (maxBandLevel - minBandLevel) + 50)
            }
        } else {
            // The headset copy is seeded on its own flag, so the first launch in each mode stores
            // that mode's starting levels exactly once.
            if (!AppState.prefs.contains("initial_h")) {
                saveBoolean("initial_h", true)
                saveInt("slider0_h", equalizer.getBandLevel(0.toShort()).toInt() * 100 / (maxBandLevel - minBandLevel) + 50)
                saveInt("slider1_h", equalizer.getBandLevel(1.toShort()).toInt() * 100 / (maxBandLevel - minBandLevel) + 50)
                saveInt("slider2_h", equalizer.getBandLevel(2.toShort()).toInt() * 100 / (maxBandLevel - minBandLevel) + 50)
                saveInt("slider3_h", equalizer.getBandLevel(3.toShort()).toInt() * 100 / (maxBandLevel - minBandLevel) + 50)
                saveInt("slider4_h", equalizer.getBandLevel(4.toShort()).toInt() * 100 / (maxBandLevel - minBandLevel) + 50)
            }
        }
        // equalizerReady turns true only when the enable step returns normally; an error that
        // escapes it disables the preset spinner and leaves equalizerReady false.
        try {
            updateEqualizerEnabled()
            equalizerReady = true
        } catch (t: Throwable){
            disableEqualizerControls()
            t.printStackTrace()
        }
        // The spinner listener is attached after the adapter and the first setSelection, so
        // setting the spinner up does not go through it.
        binding.layoutTwo.spinner.onItemSelectedListener = PresetSelectedListener(this)

        // Equalizer
        binding.layoutMode.equalizer.setOnCheckedChangeListener(CheckedChangeListener(this, 0))

        // Bass
        binding.layoutTwo.bass.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
        // Bass and virtualization sliders run from 0 to 1000; the treble range is set per
        // installed package below.
        binding.layoutTwo.bassSeek.valueTo = 1000F
        binding.layoutTwo.bassSeek.addOnChangeListener(SliderChangeListener(this, 1))

        // Treble
        binding.layoutTwo.treble.setOnCheckedChangeListener(CheckedChangeListener(this, 2))
        // Treble reaches 9000 when the package named by musicFxPackage is installed, and 1800
        // otherwise.
        binding.layoutTwo.trebleSeek.valueTo = if (packageMngr.isAppInstalled(musicFxPackage)) 9000F else 1800F
        binding.layoutTwo.trebleSeek.addOnChangeListener(SliderChangeListener(this, 2))

        // Virtualization
        binding.layoutTwo.virtualization.setOnCheckedChangeListener(CheckedChangeListener(this, 3))
        binding.layoutTwo.virtualizationSeek.valueTo = 1000F
        binding.layoutTwo.virtualizationSeek.addOnChangeListener(SliderChangeListener(this, 3))

        // Volume
        binding.layoutTwo.volumeSeek.valueTo = AppState.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        binding.layoutTwo.volumeSeek.addOnChangeListener(SliderChangeListener(this, 4))

        // Headset
        if (binding.layoutMode.headsetMode.isChecked) {

            // AGC
            if (AutomaticGainControl.isAvailable()) {
                binding.layoutTwo.agc.setOnCheckedChangeListener(CheckedChangeListener(this, 4))
            }

            // AEC
            if (AcousticEchoCanceler.isAvailable()) {
                binding.layoutTwo.aec.setOnCheckedChangeListener(CheckedChangeListener(this, 5))
            }

            // NS
            if (NoiseSuppressor.isAvailable()) {
                binding.layoutTwo.ns.setOnCheckedChangeListener(CheckedChangeListener(this, 6))
            }
        }

        // Apps
        binding.layoutTwo.equalizerBtn.setOnClickListener(ClickListener(this, 5))
        binding.layoutTwo.saveBtn.setOnClickListener(ClickListener(this, 6))
        binding.layoutTwo.resetBtn.setOnClickListener(ClickListener(this, 7))

        // Power
        binding.layoutMode.power.setOnCheckedChangeListener(CheckedChangeListener(this, 8))

        // Headset mode
        binding.layoutMode.headsetMode.setOnCheckedChangeListener(CheckedChangeListener(this, 7))

        // About
        binding.fab.setOnClickListener(ClickListener(this, 9))

        // Scroll changes go to a listener with code 0.
        binding.scroll.setOnScrollChangeListener(ScrollChangeListener(this, 0))

        // The update check runs here and again in every onResume, so a fresh start checks twice.
        checkForAppUpdate()


        // Fires once, 120000 ms (two minutes) after creation, and never again unless scheduled
        // anew.
        adTimer.schedule(AdTimerTask(this), 120000)

        // The purchase result is handed to the UI thread as a runnable, so anything it changes in
        // the views runs on the main thread.
        billingHelper.purchaseCallback = { hasNewPurchase, _ ->
            runOnUiThread(PurchaseResultRunnable(hasNewPurchase, this, 0))
        }
    }

    /**
     * Asks Play for update info and passes it, with the manager, to an update listener with code 0
     * when the request succeeds.
     */
    fun checkForAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(context)
        val task = appUpdateManager.appUpdateInfo
        task.addOnSuccessListener(UpdateListener(appUpdateManager, this, 0))
    }

    override fun onResume() {
        // The license checker runs only when none of these build fields look like an emulator or
        // SDK image; on a match nothing is checked.
        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") ||
            Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") ||
            Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") ||
            Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") ||
            Build.PRODUCT.contains("sdk_google") || Build.PRODUCT.contains("google_sdk") ||
            Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("emulator")) {
            // Do Nothing
        } else {
            val checker = PiracyChecker(this)
            checker.display(piracyDisplay)
            checker.enableGooglePlayLicensing("YOUR_LICENSE_KEY_BASE64")
            checker.enableInstallerId(InstallerID.GOOGLE_PLAY)
            checker.enableUnauthorizedAppsCheck()
            checker.start()
        }
        // restoreSavedSettings must run first: applyDisplaySettings reads the restored headset
        // switch, updateEqualizerEnabled reads the restored power, equalizer and preset state, and
        // syncBandSliders mirrors the levels it just applied.
        restoreSavedSettings()
        applyDisplaySettings()
        updateEqualizerEnabled()
        syncBandSliders()
        syncVolumeSlider()
        // The title depends on the first of the two packages found installed, checked in this
        // order.
        if (packageMngr.isAppInstalled(musicFxPackage)) {
            binding.toolbar.title = getString(R.string.soundwaveboom_name)
        } else if (packageMngr.isAppInstalled(musicFxProPackage)) {
            binding.toolbar.title = getString(R.string.soundwaveplus_name)
        } else {
            binding.toolbar.title = getString(R.string.soundwave_name)
        }
        checkForAppUpdate()
        // The upgrade item stays visible unless both packages named by musicFxPackage and
        // gameSoundPackage are installed.
        binding.toolbar.menu.findItem(R.id.upgrade).isVisible =
            !packageMngr.isAppInstalled(musicFxPackage) || !packageMngr.isAppInstalled(gameSoundPackage)
        billingHelper.resume()
        super.onResume()
    }

    override fun onPause() {
        // The slider is synced again before pausing so its value matches the stream volume changed
        // outside the app.
        syncVolumeSlider()
        billingHelper.pause()
        super.onPause()
    }

    /**
     * Cancelling the timer and unregistering the receiver undo the two registrations made in
     * onCreate.
     */
    override fun onDestroy() {
        adTimer.cancel()
        unregisterReceiver(headsetPlugReceiver)
        super.onDestroy()
    }

    /**
     * Only the preset spinner is disabled here; the band sliders keep their own enabled state.
     */
    fun disableEqualizerControls() {
        binding.layoutTwo.spinner.isEnabled = false
        equalizerReady = false
    }

    /**
     * Setting isChecked and value here notifies the change listeners attached in onCreate whenever
     * the stored value differs from what the view shows.
     */
    fun restoreSavedSettings() {
        // Power
        binding.layoutMode.power.isChecked = loadBoolean("power")
        // Headset mode
        binding.layoutMode.headsetMode.isChecked = loadBoolean("headsetmode")
        // Equalizer
        binding.layoutMode.equalizer.isChecked = if (binding.layoutMode.headsetMode.isChecked) loadBoolean("equalizer_h") else loadBoolean("equalizer")
        // Bass
        binding.layoutTwo.bass.isChecked = if (binding.layoutMode.headsetMode.isChecked) loadBoolean("bass_h") else loadBoolean("bass")
        // Treble
        binding.layoutTwo.treble.isChecked = if (binding.layoutMode.headsetMode.isChecked) loadBoolean("treble_h") else loadBoolean("treble")
        // Virtualization
        binding.layoutTwo.virtualization.isChecked = if (binding.layoutMode.headsetMode.isChecked) loadBoolean("virtualization_h") else loadBoolean("virtualization")
        // Bass slider
        binding.layoutTwo.bassSeek.value = if (binding.layoutMode.headsetMode.isChecked) loadInt("bass_slider_h", 320).toFloat() else loadInt("bass_slider", 320).toFloat()
        // Treble slider
        binding.layoutTwo.trebleSeek.value = if (binding.layoutMode.headsetMode.isChecked) loadInt("treble_slider_h", 722).toFloat() else loadInt("treble_slider", 722).toFloat()
        // Virtualization slider
        binding.layoutTwo.virtualizationSeek.value = if (binding.layoutMode.headsetMode.isChecked) loadInt("virtualization_slider_h", 411).toFloat() else loadInt("virtualization_slider", 411).toFloat()
        // The volume, do-not-disturb, AGC, AEC and NS switches are restored only in headset mode;
        // in speaker mode they keep whatever state they had.
        if (binding.layoutMode.headsetMode.isChecked) {
            // Volume
            binding.layoutTwo.volume.isChecked = loadBoolean("volume_h")
            // Do not disturb
            binding.layoutTwo.dnd.isChecked = loadBoolean("dnd_h")
            // AGC
            binding.layoutTwo.agc.isChecked = loadBoolean("agc_h")
            // AEC
            binding.layoutTwo.aec.isChecked = loadBoolean("aec_h")
            // NS
            binding.layoutTwo.ns.isChecked = loadBoolean("ns_h")
        }
        // Equalizer preset
        selectedPreset = if (binding.layoutMode.headsetMode.isChecked) loadInt("spinnerpos_h", 0) else loadInt("spinnerpos", 0)
        // Set EQ preset or user values
        if (selectedPreset != presetNames.size - 1) {
            // Device presets are applied directly; a failure is printed and the effect keeps its
            // previous levels.
            try {
                AppState.equalizerEffect.usePreset(selectedPreset.toShort())
            } catch (t: Throwable){
                t.printStackTrace()
            }
        } else {
            // Slider positions turn back into millibels as position * range / 100 + min. With
            // -1500 to 1500, position 60 gives 60 * 3000 / 100 - 1500 = 300, which the save
            // formula turns back into 60; a missing key reads as 0 and sets the band to
            // minBandLevel.
            val bandRange = maxBandLevel - minBandLevel
            for (i in 0..3) {
                AppState.equalizerEffect.setBandLevel(i.toShort(), (AppState.prefs.getInt(if (binding.layoutMode.headsetMode.isChecked) "slider$i" + "_h" else "slider$i", 0) * bandRange / 100 + minBandLevel).toShort())
            }
            // Band 4 uses the same formula as the loop above, written out on its own.
            AppState.equalizerEffect.setBandLevel(4.toShort(), (AppState.prefs.getInt(if (binding.layoutMode.headsetMode.isChecked) "slider4" + "_h" else "slider4", 0) * bandRange / 100 + minBandLevel).toShort())
        }
    }

    /**
     * Filled in onCreate before any method reads it; the !! uses rely on all five slots being set.
     */
    val equalizerSliders = arrayOfNulls<Slider>(5)

    val equalizerLabels = arrayOfNulls<MaterialTextView>(5)

    /**
     * Sliders and spinner follow the equalizer switch, and the effect is enabled only when both
     * power and the equalizer switch are on. Exceptions are swallowed, so a partly applied state
     * can remain.
     */
    fun updateEqualizerEnabled() {
        try {
            binding.layoutTwo.spinner.isEnabled = binding.layoutMode.equalizer.isChecked
            for (i in 0..4) {
                equalizerSliders[i]!!.isEnabled = binding.layoutMode.equalizer.isChecked
            }
            binding.layoutTwo.spinner.setSelection(selectedPreset)
            if (binding.layoutMode.power.isChecked) {
                AppState.equalizerEffect.enabled = binding.layoutMode.equalizer.isChecked
            } else {
                AppState.equalizerEffect.enabled = false
            }
        } catch (ignored: Exception) { }
    }

    /**
     * Slider positions are derived from the effect's live levels, so a preset applied in
     * restoreSavedSettings shows on the sliders. With -1500 to 1500, level -600 gives -600 * 100 /
     * 3000 + 50 = 30.
     */
    fun syncBandSliders() {
        for (i in 0 until bandCount.coerceAtMost(5)) {
            val level = AppState.equalizerEffect.getBandLevel(i.toShort()).toInt()
            val value = level * 100 / (maxBandLevel - minBandLevel) + 50
            equalizerSliders[i]!!.value = value.toFloat()
        }
    }

    /**
     * Volume keys are consumed here: the music stream moves one step with the system UI and a
     * click sound, then the slider is synced; every other key goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                AppState.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND)
                syncVolumeSlider()
                return true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                AppState.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND)
                syncVolumeSlider()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun syncVolumeSlider() {
        val volumeLevel = AppState.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.layoutTwo.volumeSeek.value = volumeLevel.toFloat()
    }

    /**
     * Returns at once while a load is running or an ad is already held, so at most one request is
     * pending; adLoading is set before the request starts.
     */
    fun loadInterstitialAd() {
        if (adLoading || interstitialAd != null) {
            return
        }
        adLoading = true
        InterstitialAd.load(this, "YOUR_AD_UNIT_ID", AdRequest.Builder().build(), InterstitialLoadCallback(this))
    }

    /**
     * Night mode follows "dark_mode". The navigation bar uses the background color when
     * "nav_color" is on, black in dark mode, and white otherwise; the light-bar flag is cleared
     * for the first two and set for white.
     */
    fun applyDisplaySettings() {
        if (!AppState.prefs.getBoolean("dark_mode", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        var backgroundColor: Int
        if (AppState.prefs.getBoolean("nav_color", false)) {
            backgroundColor = ContextCompat.getColor(context, R.color.background)
            window.navigationBarColor = backgroundColor
            // The divider color exists from API 28 and the light navigation bar flag from API 26,
            // so each is guarded by its own version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.navigationBarDividerColor = backgroundColor
            }
            val darkNavBar = AppState.prefs.getBoolean("nav_color", false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                var flags = window.decorView.systemUiVisibility
                flags = if (darkNavBar) {
                    flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                } else {
                    flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
                window.decorView.systemUiVisibility = flags
            }
        } else if (AppState.prefs.getBoolean("dark_mode", false)) {
            backgroundColor = ContextCompat.getColor(context, R.color.black)
            window.navigationBarColor = backgroundColor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.navigationBarDividerColor = backgroundColor
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                var flags = window.decorView.systemUiVisibility
                flags = flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                window.decorView.systemUiVisibility = flags
            }
        } else {
            backgroundColor = ContextCompat.getColor(context, R.color.white)
            window.navigationBarColor = backgroundColor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.navigationBarDividerColor = backgroundColor
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                var flags = window.decorView.systemUiVisibility
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                window.decorView.systemUiVisibility = flags
            }
        }
        binding.musicApps.visibility = if (AppState.prefs.getBoolean("hide_apps", false)) View.GONE else View.VISIBLE
        // Hide the whole equalizer
        binding.layoutTwo.equalizerBtn.visibility = if (AppState.prefs.getBoolean("hide_equalizer", false)) View.GONE else View.VISIBLE
        // Dependent views copy the lead view's visibility, so the lead must be set first for the
        // group to hide or show together.
        binding.layoutTwo.equalizerArea.visibility = binding.layoutTwo.equalizerBtn.visibility
        binding.layoutTwo.spinner.visibility = binding.layoutTwo.equalizerBtn.visibility
        // Hide the frequency bands
        binding.layoutTwo.centerFreq0.visibility = if (AppState.prefs.getBoolean("hide_freq", false)) View.GONE else View.VISIBLE
        // The five frequency labels always share one visibility, taken from the first label.
        binding.layoutTwo.centerFreq1.visibility = binding.layoutTwo.centerFreq0.visibility
        binding.layoutTwo.centerFreq2.visibility = binding.layoutTwo.centerFreq0.visibility
        binding.layoutTwo.centerFreq3.visibility = binding.layoutTwo.centerFreq0.visibility
        binding.layoutTwo.centerFreq4.visibility = binding.layoutTwo.centerFreq0.visibility
        // Bass
        binding.layoutTwo.bass.visibility = if (AppState.prefs.getBoolean("hide_bass", false)) View.GONE else View.VISIBLE
        binding.layoutTwo.bassSeek.visibility = binding.layoutTwo.bass.visibility
        // Treble
        binding.layoutTwo.treble.visibility = if (AppState.prefs.getBoolean("hide_treble", false)) View.GONE else View.VISIBLE
        binding.layoutTwo.trebleSeek.visibility = binding.layoutTwo.treble.visibility
        // Virtualization
        binding.layoutTwo.virtualization.visibility = if (AppState.prefs.getBoolean("hide_virtualization", false)) View.GONE else View.VISIBLE
        binding.layoutTwo.virtualizationSeek.visibility = binding.layoutTwo.virtualization.visibility
        // Headset mode
        binding.layoutTwo.headsetSettingsArea.visibility = if (binding.layoutMode.headsetMode.isChecked) {
            if (AppState.prefs.getBoolean("hide_headset", false)) View.GONE else View.VISIBLE
        } else View.GONE
    }

    /**
     * Inner receiver reacting to wired headset plug events while the activity is registered.
     */
    inner class HeadsetPlugReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "android.intent.action.HEADSET_PLUG") {
                // A state of 1 means plugged in; a missing extra reads as -1, so neither listener
                // is attached. Unplugging does not remove listeners that were already attached.
                if (intent.getIntExtra("state", -1) == 1) {

                    // Volume
                    binding.layoutTwo.volume.setOnCheckedChangeListener(CheckedChangeListener(this@MainActivity, 9))

                    // Do not disturb
                    binding.layoutTwo.dnd.setOnCheckedChangeListener(DndCheckedListener(this@MainActivity, context, 0))
                }
            }
        }
    }

    /**
     * Width in pixels comes from the laid-out ad container, or the screen width before layout, and
     * is divided by density to get dp. For example 1080 px at density 2.625 gives 411 dp for the
     * adaptive banner.
     */
    fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val dm = DisplayMetrics()
        display.getMetrics(dm)
        val density = dm.density
        val viewWidth = (if (binding.layoutOne.adviewLayout.width == 0) dm.widthPixels.toFloat() else binding.layoutOne.adviewLayout.width.toFloat()).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (viewWidth.toFloat() / density).toInt())
    }
}

/**
 * getPackageInfo throws NameNotFoundException for a package it cannot find, which is reported as
 * not installed; any other exception is not caught here.
 */
private fun PackageManager.isAppInstalled(packageName: String): Boolean {
    return try {
        getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
