package com.quanoro.application.activity

import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import app.ads.ConsentManager
import app.base.ShakeBaseActivity
import app.effects.AudioEffects
import app.listeners.MainPanelClickListener
import app.listeners.AdsReadyListener
import app.listeners.BannerAdListener
import app.listeners.CoroutineFlowLambda
import app.listeners.ExitDialogClickListener
import app.listeners.RewardedInterstitialLoadCallback
import app.listeners.MainFullScreenAdCallback
import app.listeners.MainActivityCallbacks
import app.listeners.PresetSelectedListener
import app.listeners.MainReviewFlowListener
import app.listeners.InterstitialLoadCallback
import app.listeners.ScrollTitleListener
import app.listeners.SliderChangeHandler
import app.listeners.SliderTouchListener
import app.listeners.ToggleCheckListener
import app.network.NetworkMonitor
import prefs.PreferenceStore
import app.receiver.MultiReceiver
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.Slider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import org.quanoro.android.musicfx.R
import packages.PackageChecks
import ui.binding.ContentBinding
import util.BandLevelConverter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Main equalizer screen. Its effects sit on audio session 0, the global output mix, and are held
 * in AudioEffects. Speaker and headset mode keep separate settings: each headset copy uses the
 * same preference key with an "_h" suffix. The handlers in app.listeners do the work; this class
 * installs them, holds the state they share and reads the stored settings back.
 */
class MainActivity : ShakeBaseActivity() {

    @JvmField
    val activity: MainActivity = this

    lateinit var binding: ContentBinding

    lateinit var packageMngr: PackageManager

    @JvmField
    var consentManager: ConsentManager? = null

    /** Set by EffectStateTask, which adds it to the ad container, before the banner loads. */
    lateinit var bannerAdView: AdView

    /** One-shot flag: the banner loads on the first layout pass only. */
    @JvmField
    val bannerRequested = AtomicBoolean(false)

    @JvmField
    var interstitialAd: InterstitialAd? = null

    /** An interstitial load is in flight. */
    @JvmField
    var interstitialLoading = false

    /** The rewarded interstitial that gates power for free users. */
    @JvmField
    var rewardedInterstitialAd: RewardedInterstitialAd? = null

    /** A rewarded interstitial load is in flight. */
    @JvmField
    var rewardedInterstitialLoading = false

    /** Play in-app review, asked for when the user leaves the screen. */
    lateinit var reviewManager: ReviewManager

    /** The reward countdown started by the power button (RewardAdTimer). */
    @JvmField
    var rewardTimer: CountDownTimer? = null

    /** True once the equalizer answered; false disables the preset spinner. */
    @JvmField
    var equalizerReady = false

    @JvmField
    var minBandLevel = 0

    /**
     * Placeholder bounds. onCreate replaces both with the equalizer's reported band level range
     * before they are used in any mapping.
     */
    @JvmField
    var maxBandLevel = 100

    @JvmField
    var bandCount = 0

    @JvmField
    val bandSliders = arrayOfNulls<Slider>(5)

    @JvmField
    var selectedPreset = 0

    /** The device presets, then the user profile as the last entry. */
    @JvmField
    var presetNames: ArrayList<String> = ArrayList()

    private val headsetReceiver = MultiReceiver(3, this)

    private val networkReceiver = MultiReceiver(5, NetworkMonitor(CoroutineFlowLambda(0, this)))

    fun putBooleanPref(key: String, value: Boolean) {
        PreferenceStore.putBoolean(key, value)
    }

    fun putIntPref(key: String, value: Int) {
        PreferenceStore.getPreferences().edit().putInt(key, value).apply()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        binding = ContentBinding.bind(view)
        setContentView(view)
        packageMngr = packageManager
        reviewManager = ReviewManagerFactory.create(this)
        // HEADSET_PLUG is a sticky broadcast, so the receiver also gets the current plug state
        // right after registering. The same holds for the connectivity broadcast.
        registerReceiver(headsetReceiver, IntentFilter(AudioManager.ACTION_HEADSET_PLUG))
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        AudioEffects.create(this)

        binding.toolbar.setOnMenuItemClickListener(MainActivityCallbacks(this))
        binding.primeVideoApp.setOnClickListener(MainPanelClickListener(this, 0))
        binding.libraryInfoClose.setOnClickListener(MainPanelClickListener(this, 1))
        binding.header.speakerCard.setOnClickListener(MainPanelClickListener(this, 2))
        binding.header.headsetCard.setOnClickListener(MainPanelClickListener(this, 3))
        binding.header.gamingCard.setOnClickListener(MainPanelClickListener(this, 4))
        binding.settings.speakerProfileCard.setOnClickListener(MainPanelClickListener(this, 5))
        binding.settings.headsetProfileCard.setOnClickListener(MainPanelClickListener(this, 6))
        binding.settings.gamingProfileCard.setOnClickListener(MainPanelClickListener(this, 7))
        binding.settings.closeEditButton.setOnClickListener(MainPanelClickListener(this, 8))
        binding.upgradeButton.setOnClickListener(MainPanelClickListener(this, 9))
        binding.promoCard.setOnClickListener(MainPanelClickListener(this, 10))
        binding.settings.equalizerButton.setOnClickListener(MainPanelClickListener(this, 11))
        binding.settings.saveButton.setOnClickListener(MainPanelClickListener(this, 12))
        binding.settings.resetButton.setOnClickListener(MainPanelClickListener(this, 13))
        binding.actionButton.setOnClickListener(MainPanelClickListener(this, 14))
        binding.youtubeMusicApp.setOnClickListener(MainPanelClickListener(this, 15))
        binding.spotifyApp.setOnClickListener(MainPanelClickListener(this, 16))
        binding.appleMusicApp.setOnClickListener(MainPanelClickListener(this, 17))
        binding.deezerApp.setOnClickListener(MainPanelClickListener(this, 18))
        binding.tidalApp.setOnClickListener(MainPanelClickListener(this, 19))
        binding.netflixApp.setOnClickListener(MainPanelClickListener(this, 20))
        binding.hboApp.setOnClickListener(MainPanelClickListener(this, 21))
        binding.settings.speakerProfileCard.setBackgroundColor(getColor(R.color.md_theme_seedContainer))
        binding.settings.headsetProfileCard.setBackgroundColor(getColor(R.color.md_theme_surfaceVariant))

        bandSliders[0] = binding.settings.bandSlider0
        bandSliders[1] = binding.settings.bandSlider1
        bandSliders[2] = binding.settings.bandSlider2
        bandSliders[3] = binding.settings.bandSlider3
        bandSliders[4] = binding.settings.bandSlider4
        val bandLabels = arrayOf(binding.settings.bandLabel0, binding.settings.bandLabel1,
            binding.settings.bandLabel2, binding.settings.bandLabel3, binding.settings.bandLabel4)
        // The adapter keeps a reference to this list, so preset names added after it is created
        // still appear in the spinner.
        presetNames = ArrayList()
        val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, presetNames)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val equalizer = AudioEffects.equalizerEffect
        bandCount = equalizer.numberOfBands.toInt()
        val bandLevelRange = equalizer.bandLevelRange
        minBandLevel = bandLevelRange[0].toInt()
        maxBandLevel = bandLevelRange[1].toInt()
        // Capped at 5 because only five slider and label slots exist, even if the device reports
        // more bands.
        for (i in 0 until bandCount.coerceAtMost(5)) {
            val bandCenterFreq = equalizer.getCenterFreq(i.toShort())
            bandSliders[i]!!.addOnChangeListener(SliderChangeHandler(this, 0))
            bandSliders[i]!!.addOnSliderTouchListener(SliderTouchListener(this))
            // The center frequency is reported in millihertz: 60000 gives "60Hz", 14000000
            // gives "14kHz".
            bandLabels[i].text = if (bandCenterFreq < 1000) {
                ""
            } else if (bandCenterFreq < 1000000) {
                "${bandCenterFreq / 1000}Hz"
            } else {
                "${bandCenterFreq / 1000000}kHz"
            }
        }
        for (b in 0 until equalizer.numberOfPresets) {
            presetNames.add(equalizer.getPresetName(b.toShort()))
        }
        // Must be appended after all device presets. restoreSettings treats index size - 1 as
        // the user profile.
        presetNames.add(getString(R.string.user_profile_name))
        binding.settings.presetSpinner.adapter = arrayAdapter

        // Each mode stores the device's band levels once, on the first run, as its user profile.
        if (!PreferenceStore.getPreferences().contains("initial")) {
            putBooleanPref("initial", true)
            for (i in 0 until bandCount.coerceAtMost(5)) {
                putIntPref("slider$i", BandLevelConverter.convert(maxBandLevel, minBandLevel, equalizer.getBandLevel(i.toShort()) * 100, 50))
            }
        }
        if (!PreferenceStore.getPreferences().contains("initial_h")) {
            putBooleanPref("initial_h", true)
            for (i in 0 until bandCount.coerceAtMost(5)) {
                putIntPref("slider${i}_h", BandLevelConverter.convert(maxBandLevel, minBandLevel, equalizer.getBandLevel(i.toShort()) * 100, 50))
            }
        }
        // equalizerReady becomes true only if applyEqualizerState returns without throwing.
        // Otherwise the preset spinner is disabled.
        try {
            applyEqualizerState()
            equalizerReady = true
        } catch (t: Throwable) {
            disableEqualizerControls()
        }
        binding.settings.presetSpinner.onItemSelectedListener = PresetSelectedListener(this)

        binding.navigation.equalizerSwitch.setOnCheckedChangeListener(ToggleCheckListener(this, 0))
        binding.settings.bassSwitch.setOnCheckedChangeListener(ToggleCheckListener(this, 1))
        binding.settings.trebleSwitch.setOnCheckedChangeListener(ToggleCheckListener(this, 2))
        binding.settings.virtualizationSwitch.setOnCheckedChangeListener(ToggleCheckListener(this, 3))
        // AGC, AEC and NS exist only where the device offers them.
        if (AudioEffects.automaticGainControl != null) {
            binding.settings.agcSwitch.setOnCheckedChangeListener(ToggleCheckListener(this, 4))
        }
        if (AudioEffects.acousticEchoCanceler != null) {
            binding.settings.aecSwitch.setOnCheckedChangeListener(ToggleCheckListener(this, 5))
        }
        if (AudioEffects.noiseSuppressor != null) {
            binding.settings.nsSwitch.setOnCheckedChangeListener(ToggleCheckListener(this, 6))
        }
        binding.navigation.headsetModeSwitch.setOnCheckedChangeListener(ToggleCheckListener(this, 7))
        binding.navigation.powerSwitch.setOnCheckedChangeListener(ToggleCheckListener(this, 8))

        binding.settings.bassSlider.valueTo = 1000F
        binding.settings.bassSlider.addOnChangeListener(SliderChangeHandler(this, 1))
        // The treble range is wider with the musicfx companion app installed.
        binding.settings.trebleSlider.valueTo =
            if (PackageChecks.hasPackage(packageMngr, "com.quanoro.android.musicfx")) 9000F else 1800F
        binding.settings.trebleSlider.addOnChangeListener(SliderChangeHandler(this, 2))
        binding.settings.virtualizationSlider.valueTo = 1000F
        binding.settings.virtualizationSlider.addOnChangeListener(SliderChangeHandler(this, 3))
        binding.settings.volumeSlider.valueTo = 15F
        binding.settings.volumeSlider.addOnChangeListener(SliderChangeHandler(this, 4))

        binding.contentScroll.setOnScrollChangeListener(ScrollTitleListener(this, 0))

        // Leaving the screen asks for a review first; MainReviewFlowListener finishes it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            @Suppress("UNCHECKED_CAST")
            override fun handleOnBackPressed() {
                // One listener class serves the ReviewInfo and the flow task (a raw type in Java).
                reviewManager.requestReviewFlow().addOnCompleteListener(MainReviewFlowListener(this@MainActivity, 0) as OnCompleteListener<ReviewInfo>)
            }
        })
    }

    override fun onResume() {
        // Settings are restored before applyEqualizerState reads the switches and selectedPreset.
        // The band sliders are synced only after restore has applied the preset or user levels.
        restoreSettings()
        applyVisibilitySettings()
        applyEqualizerState()
        applyBandLevels()
        syncVolumeSlider()
        binding.toolbar.title = getString(
            if (PackageChecks.hasPackage(packageMngr, "com.quanoro.android.musicfx") ||
                PackageChecks.hasPackage(packageMngr, "com.quanoro.plus")
            ) R.string.soundwaveboom_name
            else if (PackageChecks.hasPackage(packageMngr, "com.quanoro.musicfxpro")) R.string.soundwaveplus_name
            else R.string.soundwave_name
        )
        super.onResume()
    }

    /**
     * Syncing here keeps the slider in step with any volume changes made while the screen was in
     * front.
     */
    override fun onPause() {
        syncVolumeSlider()
        super.onPause()
    }

    override fun onDestroy() {
        unregisterReceiver(headsetReceiver)
        unregisterReceiver(networkReceiver)
        // A blocker or offline dialog ends with this screen (the launcher reads open_dialog).
        PreferenceStore.setOpenDialog(false)
        super.onDestroy()
    }

    fun disableEqualizerControls() {
        binding.settings.presetSpinner.isEnabled = false
        equalizerReady = false
    }

    /** Reads back the keys the handlers write, from the "_h" set in headset mode. */
    fun restoreSettings() {
        val prefs = PreferenceStore.getPreferences()
        binding.navigation.powerSwitch.isChecked = prefs.getBoolean("power", false)
        binding.navigation.headsetModeSwitch.isChecked = prefs.getBoolean("headsetmode", false)
        val headset = binding.navigation.headsetModeSwitch.isChecked
        val suffix = if (headset) "_h" else ""
        binding.navigation.equalizerSwitch.isChecked = prefs.getBoolean("equalizer$suffix", false)
        binding.settings.bassSwitch.isChecked = prefs.getBoolean("bass$suffix", false)
        binding.settings.trebleSwitch.isChecked = prefs.getBoolean("treble$suffix", false)
        binding.settings.virtualizationSwitch.isChecked = prefs.getBoolean("virtualization$suffix", false)
        // The defaults are the reset values.
        binding.settings.bassSlider.value = prefs.getInt("slider_bass$suffix", 300).toFloat()
        binding.settings.trebleSlider.value = prefs.getInt("slider_treble$suffix", 700).toFloat()
        binding.settings.virtualizationSlider.value = prefs.getInt("slider_virtualization$suffix", 400).toFloat()
        // A restored value equal to the one shown fires no listener: the effects and the sliders
        // follow the restored controls here.
        val effects = listOf(AudioEffects.bassEffect, AudioEffects.trebleEffect, AudioEffects.virtualizationEffect)
        for ((i, control) in listOf(binding.settings.bassSwitch to binding.settings.bassSlider,
                binding.settings.trebleSwitch to binding.settings.trebleSlider,
                binding.settings.virtualizationSwitch to binding.settings.virtualizationSlider).withIndex()) {
            control.second.isEnabled = control.first.isChecked
            effects[i].enabled = binding.navigation.powerSwitch.isChecked && control.first.isChecked
            SliderChangeHandler(this, i + 1).applySliderValue(control.second, control.second.value)
        }
        // The headset-only toggles are restored only in headset mode. In speaker mode they keep
        // whatever state they last had.
        if (headset) {
            binding.settings.volumeSwitch.isChecked = prefs.getBoolean("volume_h", false)
            binding.settings.dndSwitch.isChecked = prefs.getBoolean("dnd_h", false)
            binding.settings.agcSwitch.isChecked = prefs.getBoolean("agc_h", false)
            binding.settings.aecSwitch.isChecked = prefs.getBoolean("aec_h", false)
            binding.settings.nsSwitch.isChecked = prefs.getBoolean("ns_h", false)
        }
        selectedPreset = prefs.getInt("spinnerpos$suffix", 0)
        if (selectedPreset != presetNames.size - 1) {
            try {
                // If the stored index is not a valid preset, this throws and the current band
                // levels are left unchanged.
                AudioEffects.equalizerEffect.usePreset(selectedPreset.toShort())
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        } else {
            // Inverse of the slider mapping: 50 is flat.
            for (i in 0 until bandCount.coerceAtMost(5)) {
                val level = prefs.getInt("slider$i$suffix", 50) * (maxBandLevel - minBandLevel) / 100 + minBandLevel
                AudioEffects.equalizerEffect.setBandLevel(i.toShort(), level.toShort())
            }
        }
    }

    /** The hide options of the settings, the library info card and the headset-only area. */
    fun applyVisibilitySettings() {
        val prefs = PreferenceStore.getPreferences()
        binding.infoCard.visibility = if (prefs.getBoolean("library_info", false)) View.GONE else View.VISIBLE
        // Hide the whole equalizer: its button, bands and preset spinner.
        binding.settings.equalizerButton.visibility = if (prefs.getBoolean("hide_equalizer", false)) View.GONE else View.VISIBLE
        binding.settings.equalizerArea.visibility = binding.settings.equalizerButton.visibility
        binding.settings.presetSpinner.visibility = binding.settings.equalizerButton.visibility
        binding.settings.bassSwitch.visibility = if (prefs.getBoolean("hide_bass", false)) View.GONE else View.VISIBLE
        binding.settings.bassSlider.visibility = binding.settings.bassSwitch.visibility
        binding.settings.trebleSwitch.visibility = if (prefs.getBoolean("hide_treble", false)) View.GONE else View.VISIBLE
        binding.settings.trebleSlider.visibility = binding.settings.trebleSwitch.visibility
        binding.settings.virtualizationSwitch.visibility = if (prefs.getBoolean("hide_virtualization", false)) View.GONE else View.VISIBLE
        binding.settings.virtualizationSlider.visibility = binding.settings.virtualizationSwitch.visibility
        binding.settings.headsetSettingsArea.visibility =
            if (binding.navigation.headsetModeSwitch.isChecked) View.VISIBLE else View.GONE
    }

    fun applyEqualizerState() {
        try {
            val on = binding.navigation.equalizerSwitch.isChecked
            binding.settings.presetSpinner.isEnabled = on
            for (slider in bandSliders) {
                slider!!.isEnabled = on
            }
            binding.settings.presetSpinner.setSelection(selectedPreset)
            // The effect is on only when both Power and the Equalizer switch are on. Power off
            // always disables it.
            AudioEffects.equalizerEffect.enabled = binding.navigation.powerSwitch.isChecked && on
        } catch (ignored: Exception) { }
    }

    /** Moves the band sliders to the equalizer's current levels (0..100, 50 = flat). */
    fun applyBandLevels() {
        for (i in 0 until bandCount.coerceAtMost(5)) {
            val level = AudioEffects.equalizerEffect.getBandLevel(i.toShort()).toInt()
            bandSliders[i]!!.value =
                BandLevelConverter.convert(maxBandLevel, minBandLevel, level * 100, 50).coerceIn(0, 100).toFloat()
        }
    }

    fun syncVolumeSlider() {
        val volumeLevel = AudioEffects.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.settings.volumeSlider.value = volumeLevel.coerceAtMost(15).toFloat()
    }

    fun initAds() {
        // AdsReadyListener loads the interstitial once the SDK is ready.
        MobileAds.initialize(this, AdsReadyListener(this, 0))
    }

    fun loadBannerAd() {
        // Before layout the container width is 0, so the screen width is used instead.
        val metrics = resources.displayMetrics
        val width = binding.header.adContainer.width.takeIf { it > 0 } ?: metrics.widthPixels
        bannerAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (width / metrics.density).toInt()))
        bannerAdView.setAdListener(BannerAdListener(this, 0))
        bannerAdView.loadAd(AdRequest.Builder().build())
    }

    fun loadInterstitialAd() {
        // This guard prevents a second load while one is in flight or while an ad is already held.
        if (interstitialLoading || interstitialAd != null) {
            return
        }
        interstitialLoading = true
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(), InterstitialLoadCallback(this, 0))
    }

    fun loadRewardedInterstitialAd() {
        rewardedInterstitialLoading = true
        RewardedInterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(), RewardedInterstitialLoadCallback(this, 0))
    }

    /** Shows the loaded interstitial, if any; MainFullScreenAdCallback drops it afterwards. */
    fun showInterstitialAd() {
        val ad = interstitialAd ?: return
        ad.setFullScreenContentCallback(MainFullScreenAdCallback(this, 0))
        ad.show(this)
    }

    /** Whether this screen has shown its blocker dialog. */
    private var blockerShown = false

    /** An ad failed to load (blocked ads): the same dialog as the launcher's, once per screen. */
    private fun showAppBlockerDialog() {
        if (blockerShown) {
            return
        }
        blockerShown = true
        PreferenceStore.setOpenDialog(true)
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.app_blocker_dialog_title))
            .setMessage(getString(R.string.app_blocker_dialog_msg))
            .setCancelable(false)
            .setNegativeButton(R.string.app_blocker_dialog_exit, ExitDialogClickListener(this, 0))
            .show()
    }

    companion object {
        @JvmStatic
        fun showAppBlockerDialog(activity: MainActivity) {
            activity.showAppBlockerDialog()
        }
    }
}
