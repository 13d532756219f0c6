package com.quanoro.application.activity

import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.ads.ConsentManager
import app.base.ShakeBaseActivity
import app.effects.AudioEffects
import app.listeners.AdsReadyListener
import app.listeners.BannerAdListener
import app.listeners.CoroutineFlowLambda
import app.listeners.DialogActionListener
import app.listeners.GamingActivityListener
import app.listeners.GamingPanelClickListener
import app.listeners.GamingSliderListener
import app.listeners.GamingSwitchListener
import app.listeners.GamingFullScreenAdCallback
import app.listeners.RewardedInterstitialLoadCallback
import app.listeners.ReviewFlowListener
import app.listeners.InterstitialLoadCallback
import app.listeners.ScrollTitleListener
import app.network.NetworkMonitor
import prefs.PreferenceStore
import app.receiver.MultiReceiver
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import org.quanoro.android.musicfx.R
import packages.PackageChecks
import ui.binding.SummaryBinding
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Gaming screen: the twin of MainActivity without the equalizer, with game tiles instead of music
 * apps. Its settings use the "_gaming" keys, and each headset copy the "_h_gaming" keys. Power
 * starts SoundServiceGaming; free users (no com.quanoro.gamesound.paid) earn it with a rewarded ad.
 * The handlers in app.listeners do the work; this class installs them, holds the state they share
 * and reads the stored settings back.
 */
class MainGamingActivity : ShakeBaseActivity() {

    @JvmField
    val host: MainGamingActivity = this

    lateinit var binding: SummaryBinding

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

    /** Play in-app review, asked for when the user leaves the screen. */
    lateinit var reviewManager: ReviewManager

    /** The reward countdown started by the power button (RewardAdTimer). */
    @JvmField
    var rewardTimer: CountDownTimer? = null

    private val headsetReceiver = MultiReceiver(4, this)

    private val networkReceiver = MultiReceiver(5, NetworkMonitor(CoroutineFlowLambda(1, this)))

    fun saveBoolean(key: String, value: Boolean) {
        PreferenceStore.putBoolean(key, value)
    }

    fun saveInt(key: String, value: Int) {
        PreferenceStore.getPreferences().edit().putInt(key, value).apply()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_main_gaming, null, false)
        binding = SummaryBinding.bind(view)
        setContentView(view)
        packageMngr = packageManager
        reviewManager = ReviewManagerFactory.create(this)
        // HEADSET_PLUG is a sticky broadcast, so the receiver also gets the current plug state
        // right after registering. The same holds for the connectivity broadcast.
        registerReceiver(headsetReceiver, IntentFilter(AudioManager.ACTION_HEADSET_PLUG))
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        AudioEffects.create(this)

        binding.toolbar.setOnMenuItemClickListener(GamingActivityListener(this))
        binding.header.speakerCard.setOnClickListener(GamingPanelClickListener(this, 0))
        binding.header.headsetCard.setOnClickListener(GamingPanelClickListener(this, 1))
        binding.header.gamingCard.setOnClickListener(GamingPanelClickListener(this, 2))
        binding.footer.speakerModeCard.setOnClickListener(GamingPanelClickListener(this, 3))
        binding.footer.headsetModeCard.setOnClickListener(GamingPanelClickListener(this, 4))
        binding.footer.mainScreenCard.setOnClickListener(GamingPanelClickListener(this, 5))
        binding.footer.closeButton.setOnClickListener(GamingPanelClickListener(this, 6))
        binding.upgradeButton.setOnClickListener(GamingPanelClickListener(this, 7))
        binding.footer.saveButton.setOnClickListener(GamingPanelClickListener(this, 8))
        binding.footer.resetButton.setOnClickListener(GamingPanelClickListener(this, 9))
        binding.promoCard.setOnClickListener(GamingPanelClickListener(this, 10))
        binding.actionButton.setOnClickListener(GamingPanelClickListener(this, 11))
        binding.mobileLegendsGame.setOnClickListener(GamingPanelClickListener(this, 12))
        binding.pubgMobileGame.setOnClickListener(GamingPanelClickListener(this, 13))
        binding.wildRiftGame.setOnClickListener(GamingPanelClickListener(this, 14))
        binding.codMobileGame.setOnClickListener(GamingPanelClickListener(this, 15))
        binding.pubgNewStateGame.setOnClickListener(GamingPanelClickListener(this, 16))
        binding.asphaltGame.setOnClickListener(GamingPanelClickListener(this, 17))
        binding.libraryInfoClose.setOnClickListener(GamingPanelClickListener(this, 18))
        binding.footer.speakerModeCard.setBackgroundColor(getColor(R.color.md_theme_seedContainer))
        binding.footer.headsetModeCard.setBackgroundColor(getColor(R.color.md_theme_surfaceVariant))

        binding.footer.bassSwitch.setOnCheckedChangeListener(GamingSwitchListener(this, 0))
        binding.footer.trebleSwitch.setOnCheckedChangeListener(GamingSwitchListener(this, 1))
        binding.footer.virtualizationSwitch.setOnCheckedChangeListener(GamingSwitchListener(this, 2))
        // AGC, AEC and NS exist only where the device offers them.
        if (AudioEffects.automaticGainControl != null) {
            binding.footer.agcSwitch.setOnCheckedChangeListener(GamingSwitchListener(this, 3))
        }
        if (AudioEffects.acousticEchoCanceler != null) {
            binding.footer.aecSwitch.setOnCheckedChangeListener(GamingSwitchListener(this, 4))
        }
        if (AudioEffects.noiseSuppressor != null) {
            binding.footer.nsSwitch.setOnCheckedChangeListener(GamingSwitchListener(this, 5))
        }
        binding.navigation.headsetModeSwitch.setOnCheckedChangeListener(GamingSwitchListener(this, 6))
        binding.navigation.powerSwitch.setOnCheckedChangeListener(GamingSwitchListener(this, 7))

        binding.footer.bassSlider.addOnChangeListener(GamingSliderListener(this, 0))
        binding.footer.trebleSlider.addOnChangeListener(GamingSliderListener(this, 1))
        binding.footer.virtualizationSlider.addOnChangeListener(GamingSliderListener(this, 2))
        binding.footer.volumeSlider.addOnChangeListener(GamingSliderListener(this, 3))

        binding.contentScroll.setOnScrollChangeListener(ScrollTitleListener(this, 1))

        // Leaving the screen asks for a review first; ReviewFlowListener finishes it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                reviewManager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(this@MainGamingActivity, 0) as OnCompleteListener<ReviewInfo>)
            }
        })
    }

    override fun onResume() {
        restoreSwitchStates()
        applyViewVisibility()
        syncVolumeSlider()
        binding.toolbar.title = getString(
            if (PackageChecks.hasPackage(packageMngr, "com.quanoro.gamesound.paid")) R.string.soundwavegamingplus_name
            else R.string.soundwavegaming_name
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

    /** Reads back the keys the handlers write, from the "_h_gaming" set in headset mode. */
    fun restoreSwitchStates() {
        val prefs = PreferenceStore.getPreferences()
        binding.navigation.powerSwitch.isChecked = prefs.getBoolean("power_gaming", false)
        binding.navigation.headsetModeSwitch.isChecked = prefs.getBoolean("headsetmode_gaming", false)
        val headset = binding.navigation.headsetModeSwitch.isChecked
        val suffix = if (headset) "_h_gaming" else "_gaming"
        binding.footer.bassSwitch.isChecked = prefs.getBoolean("bass$suffix", false)
        binding.footer.trebleSwitch.isChecked = prefs.getBoolean("treble$suffix", false)
        binding.footer.virtualizationSwitch.isChecked = prefs.getBoolean("virtualization$suffix", false)
        // The defaults are the reset values.
        binding.footer.bassSlider.value = prefs.getInt("slider_bass$suffix", 300).toFloat()
        binding.footer.trebleSlider.value = prefs.getInt("slider_treble$suffix", 700).toFloat()
        binding.footer.virtualizationSlider.value = prefs.getInt("slider_virtualization$suffix", 400).toFloat()
        // A restored value equal to the one shown fires no listener: the effects and the sliders
        // follow the restored controls here.
        val effects = listOf(AudioEffects.bassEffect, AudioEffects.trebleEffect, AudioEffects.virtualizationEffect)
        for ((i, control) in listOf(binding.footer.bassSwitch to binding.footer.bassSlider,
                binding.footer.trebleSwitch to binding.footer.trebleSlider,
                binding.footer.virtualizationSwitch to binding.footer.virtualizationSlider).withIndex()) {
            control.second.isEnabled = control.first.isChecked
            effects[i].enabled = binding.navigation.powerSwitch.isChecked && control.first.isChecked
            GamingSliderListener(this, i).applySliderValue(control.second, control.second.value)
        }
        // The headset-only toggles are restored only in headset mode. In speaker mode they keep
        // whatever state they last had.
        if (headset) {
            binding.footer.volumeSwitch.isChecked = prefs.getBoolean("volume_h_gaming", false)
            binding.footer.dndSwitch.isChecked = prefs.getBoolean("dnd_h_gaming", false)
            binding.footer.agcSwitch.isChecked = prefs.getBoolean("agc_h_gaming", false)
            binding.footer.aecSwitch.isChecked = prefs.getBoolean("aec_h_gaming", false)
            binding.footer.nsSwitch.isChecked = prefs.getBoolean("ns_h_gaming", false)
        }
    }

    /** The hide options of the gaming settings, the library info card and the headset-only area. */
    fun applyViewVisibility() {
        val prefs = PreferenceStore.getPreferences()
        binding.infoCard.visibility = if (prefs.getBoolean("library_info_gaming", false)) View.GONE else View.VISIBLE
        binding.footer.bassSwitch.visibility = if (prefs.getBoolean("hide_bass_gaming", false)) View.GONE else View.VISIBLE
        binding.footer.bassSlider.visibility = binding.footer.bassSwitch.visibility
        binding.footer.trebleSwitch.visibility = if (prefs.getBoolean("hide_treble_gaming", false)) View.GONE else View.VISIBLE
        binding.footer.trebleSlider.visibility = binding.footer.trebleSwitch.visibility
        binding.footer.virtualizationSwitch.visibility = if (prefs.getBoolean("hide_virtualization_gaming", false)) View.GONE else View.VISIBLE
        binding.footer.virtualizationSlider.visibility = binding.footer.virtualizationSwitch.visibility
        binding.footer.headsetArea.visibility =
            if (binding.navigation.headsetModeSwitch.isChecked) View.VISIBLE else View.GONE
    }

    fun syncVolumeSlider() {
        val volumeLevel = AudioEffects.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        binding.footer.volumeSlider.value = volumeLevel.coerceAtMost(15).toFloat()
    }

    fun initMobileAds() {
        // AdsReadyListener loads the interstitial once the SDK is ready. The rewarded
        // interstitial that gates power loads here; GamingFullScreenAdCallback loads the next one.
        MobileAds.initialize(this, AdsReadyListener(this, 1))
        if (rewardedInterstitialAd == null) {
            RewardedInterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(), RewardedInterstitialLoadCallback(this, 1))
        }
    }

    fun loadBannerAd() {
        // Before layout the container width is 0, so the screen width is used instead.
        val metrics = resources.displayMetrics
        val width = binding.header.adContainer.width.takeIf { it > 0 } ?: metrics.widthPixels
        bannerAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (width / metrics.density).toInt()))
        bannerAdView.setAdListener(BannerAdListener(this, 1))
        bannerAdView.loadAd(AdRequest.Builder().build())
    }

    fun loadInterstitialAd() {
        // This guard prevents a second load while one is in flight or while an ad is already held.
        if (interstitialLoading || interstitialAd != null) {
            return
        }
        interstitialLoading = true
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(), InterstitialLoadCallback(this, 1))
    }

    /** Shows the loaded interstitial, if any; GamingFullScreenAdCallback drops it afterwards. */
    fun showInterstitialAd() {
        val ad = interstitialAd ?: return
        ad.setFullScreenContentCallback(GamingFullScreenAdCallback(this, 0))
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
            .setNegativeButton(R.string.app_blocker_dialog_exit, DialogActionListener(this, 0))
            .show()
    }

    companion object {
        @JvmStatic
        fun showAppBlockerDialog(activity: MainGamingActivity) {
            activity.showAppBlockerDialog()
        }
    }
}
