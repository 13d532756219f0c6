/*
 * Runs one screen that drives global audio effects and keeps their settings in shared preferences.
 * onCreate finds the views, rebuilds the static effects, fills the preset spinner from the
 * equalizer plus a trailing user entry, seeds first-run band values, applies the saved preset and
 * attaches the handler objects. onResume restores switch states, syncs the balancer to the music
 * volume and sets night mode. restoreEqualizerPreset pushes saved levels into the equalizer and
 * saveEqualizerBands writes them back, both keyed by currentPreset. A headset receiver applies
 * volume and do-not-disturb choices on plug-in, and banner ads load after a consent request.
 */
package com.quanoro.audioenhancer.main

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.AudioManager
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AutomaticGainControl
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import android.media.audiofx.NoiseSuppressor
import android.media.audiofx.Virtualizer
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatSpinner
import androidx.preference.PreferenceManager

import audio.BandLevels

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import handlers.ActivityCallbacks
import handlers.BalancerChangeListener
import handlers.BalancerSwitchListener
import handlers.BannerLoadRunnable
import handlers.BandChangeListener
import handlers.BandTouchListener
import handlers.ClearClickListener
import handlers.ConsentUpdateListener
import handlers.DeepBassChangeListener
import handlers.DeepBassSwitchListener
import handlers.DndSwitchListener
import handlers.EffectSliderTouchListener
import handlers.EqualizerSwitchListener
import handlers.LoudnessChangeListener
import handlers.LoudnessSwitchListener
import handlers.LoudnessTabListener
import handlers.NavigationListener
import handlers.PowerSwitchListener
import handlers.PresetBalancerSwitchListener
import handlers.PresetDndSwitchListener
import handlers.PresetSelectedListener
import handlers.SurroundChangeListener
import handlers.SurroundSwitchListener
import handlers.UpdateCheckTask
import listeners.ConsentFailureListener
import listeners.SliderPrefs

import java.util.ArrayList
import java.util.Timer

import kotlin.math.min

import prefs.SwitchPrefs

import org.quanoro.android.musicfx.R

/**
 * The listener objects created in onCreate each get this activity as an argument and work through
 * its fields and methods. Most fields are nullable and stay null until onCreate assigns them, so
 * any call that reaches them earlier fails on the !! checks.
 */
class MainActivity :
    AppCompatActivity() {

    val context: Context = this

    var toolbar: MaterialToolbar? = null

    var powerItem: MenuItem? = null

    var powerSwitch: SwitchMaterial? = null

    var loudnessSwitch: SwitchMaterial? = null

    var equalizerSwitch: SwitchMaterial? = null

    var deepbassSwitch: SwitchMaterial? = null

    var surroundSwitch: SwitchMaterial? = null

    var balancerSwitch: SwitchMaterial? = null

    var presetBalancerSwitch: SwitchMaterial? = null

    var dndSwitch: SwitchMaterial? = null

    var presetDndSwitch: SwitchMaterial? = null

    var agcSwitch: SwitchMaterial? = null

    var aecSwitch: SwitchMaterial? = null

    var noiseSwitch: SwitchMaterial? = null

    var clearButton: MaterialTextView? = null

    var navigationRail: NavigationBarView? = null

    var loudnessSeek: Slider? = null

    var deepbassSeek: Slider? = null

    var surroundSeek: Slider? = null

    var balancerSeek: Slider? = null

    /**
     * Five label slots, one per band slider; only the first min(numberOfBands, 5) receive text in
     * onCreate, and the rest keep their layout text.
     */
    val bandLabels: Array<MaterialTextView?> = arrayOfNulls(5)

    var presetSpinner: AppCompatSpinner? = null

    /**
     * Equalizer preset names followed by one user entry, so index size - 1 always means the user
     * entry; restoreEqualizerPreset and saveEqualizerBands branch on exactly that index.
     */
    var presetNames: ArrayList<String>? = null

    var loudnessTabs: TabLayout? = null

    var presetTitle: MaterialTextView? = null

    var presetMessage: MaterialTextView? = null

    var presetView: LinearLayout? = null

    var equalizerArea: LinearLayout? = null

    var loudnessSeekArea: LinearLayout? = null

    var equalizerLayout: LinearLayout? = null

    var presetsScreen: RelativeLayout? = null

    var userScreen: RelativeLayout? = null

    var headsetSettings: RelativeLayout? = null

    /**
     * Several methods reassign this field. Most point it at the default preferences just before
     * use, but onResume leaves it on the application_settings file, so fetch the file you need
     * before reading it.
     */
    var sharedPreferences: SharedPreferences? = null

    var darkThemeOn: Boolean = false

    /**
     * Band level bounds in millibels taken from Equalizer.bandLevelRange; the 0 and 100 defaults
     * only hold until onCreate reads the equalizer.
     */
    var minBandLevel = 0

    var maxBandLevel = 100

    /**
     * Band count the equalizer reports; at most five of these bands are wired to sliders and
     * labels.
     */
    var numberOfBands = 0

    /**
     * Becomes true only when applyEqualizerSettings succeeds in onCreate, and disableSpinner sets
     * it back to false; while it is false the enable and disable methods leave the effect alone.
     */
    var equalizerReady = false

    /**
     * Spinner position of the active preset, saved and read under the spinnerpos key.
     */
    var currentPreset = 0

    var preferencesEditor: SharedPreferences.Editor? = null

    /**
     * Five band sliders; the enable, disable and apply loops touch all five, so every one of the
     * five ids must be in the layout.
     */
    val bandSliders: Array<Slider?> = arrayOfNulls(5)

    var adView: AdView? = null
    var consentInformation: ConsentInformation? = null
    var adContainer: FrameLayout? = null
    var appUpdateManager: AppUpdateManager? = null
    /**
     * Upper bounds given to the deep bass, loudness and surround sliders in onCreate, before their
     * listeners are attached.
     */
    val deepbassMax = 1000
    val loudnessMax = 1800
    val surroundMax = 1000

    var menu: Menu ? = null
    var headsetReceiver: HeadsetPlugReceiver ? = null
    /**
     * Runs the single UpdateCheckTask scheduled in onCreate on the timer's own background thread;
     * onDestroy cancels it.
     */
    val updateTimer = Timer()
    /**
     * Handler carrying the PeriodicTask chain; onResume replaces it and onPause empties its queue.
     */
    var resumeHandler: Handler? = null

    companion object {
        /**
         * Held in the companion, so these outlive any one activity instance and are shared by all
         * of them; each onCreate releases and replaces them.
         */
        var equalizer: Equalizer? = null
        var audioManager: AudioManager? = null
        var bassBoost: BassBoost? = null
        var loudnessEnhancer: LoudnessEnhancer? = null
        var virtualizer: Virtualizer? = null
        var automaticGainControl: AutomaticGainControl? = null
        var acousticEchoCanceler: AcousticEchoCanceler? = null
        var noiseSuppressor: NoiseSuppressor? = null

        /**
         * Writes the loudness slider's top and the current deep bass, loudness and surround values
         * to the default preferences, truncating each float to Int, e.g. 912.7 becomes 912. It
         * also repoints the activity's sharedPreferences and preferencesEditor fields, and needs
         * onCreate to have found the three sliders first.
         */
        @JvmStatic
        fun saveSliderValues(activity: MainActivity) {
            activity.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.context)
            activity.preferencesEditor = activity.sharedPreferences!!.edit()
            activity.preferencesEditor!!.putInt("loudness_maxvalue", activity.loudnessSeek!!.valueTo.toInt() )
            activity.preferencesEditor!!.putInt("deepbass", activity.deepbassSeek!!.value.toInt())
            activity.preferencesEditor!!.putInt("loudness", activity.loudnessSeek!!.value.toInt())
            activity.preferencesEditor!!.putInt("surround", activity.surroundSeek!!.value.toInt())
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            activity.preferencesEditor!!.apply()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_audioenhancer)

        appUpdateManager = AppUpdateManagerFactory.create(context)
        // ActivityCallbacks receives the update info once the Play query succeeds; the same class
        // also handles the toolbar menu clicks set later in onCreate.
        appUpdateManager!!.appUpdateInfo.addOnSuccessListener(ActivityCallbacks(this))

        // 2 * 60 * 1000L is 120000 ms, so one UpdateCheckTask runs two minutes after the screen is
        // created, unless onDestroy cancels the timer first.
        updateTimer.schedule(UpdateCheckTask(this), 2 * 60 * 1000L)

        MobileAds.initialize(context)

        val requestParameters = ConsentRequestParameters.Builder().build()

        MobileAds.setAppMuted(true)
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The consent status is requested before any banner is built; the results go to
        // ConsentUpdateListener or ConsentFailureListener.
        consentInformation!!.requestConsentInfoUpdate(
            this, requestParameters, ConsentUpdateListener(this), ConsentFailureListener.instance)

        adContainer = findViewById(R.id.adview_bg)

        // post runs the first banner load on the UI thread after onCreate returns; a second load
        // is queued 120000 ms later on a Handler bound to this thread's looper.
        adContainer!!.post(BannerLoadRunnable(this, 0))
        Handler().postDelayed(BannerLoadRunnable(this, 0), 2 * 60 * 1000L)

        toolbar = findViewById(R.id.toolbar_home)
        navigationRail = findViewById(R.id.navigation_rail)
        loudnessTabs = findViewById(R.id.loudness_level_tabs)
        presetsScreen = findViewById(R.id.presets_screen)
        equalizerLayout = findViewById(R.id.linearLayoutEqual)
        userScreen = findViewById(R.id.user_screen)
        presetTitle = findViewById(R.id.preset_title)
        presetMessage = findViewById(R.id.preset_msg)
        headsetSettings = findViewById(R.id.headset_settings)
        loudnessSeekArea = findViewById(R.id.loudness_seek_area)
        equalizerArea = findViewById(R.id.equalizer_area)
        deepbassSeek = findViewById(R.id.deepbass_seek)
        loudnessSeek = findViewById(R.id.loudness_seek)
        surroundSeek = findViewById(R.id.surround_seek)
        balancerSeek = findViewById(R.id.balancer_seek)
        balancerSwitch = findViewById(R.id.balancer)
        presetBalancerSwitch = findViewById(R.id.preset_balancer)
        dndSwitch = findViewById(R.id.dnd)
        presetDndSwitch = findViewById(R.id.preset_dnd)
        loudnessSwitch = findViewById(R.id.loudness_switch)
        equalizerSwitch = findViewById(R.id.equalizer_switch)
        deepbassSwitch = findViewById(R.id.deepbass_switch)
        surroundSwitch = findViewById(R.id.surround_switch)
        agcSwitch = findViewById(R.id.agc)
        aecSwitch = findViewById(R.id.aec)
        noiseSwitch  = findViewById(R.id.ns)
        clearButton = findViewById(R.id.clear)
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A recreated screen first releases the effects of the one before, which these replace.
        equalizer?.release()
        bassBoost?.release()
        loudnessEnhancer?.release()
        virtualizer?.release()
        automaticGainControl?.release()
        acousticEchoCanceler?.release()
        noiseSuppressor?.release()
        // Audio session 0 attaches each effect to the global output mix at priority 0. The create
        // calls may return null on devices without that preprocessor, which is why later code
        // reaches them through ?. checks.
        equalizer = Equalizer(0, 0)
        bassBoost = BassBoost(0, 0)
        loudnessEnhancer = LoudnessEnhancer(0)
        virtualizer = Virtualizer(0, 0)
        automaticGainControl = AutomaticGainControl.create(0)
        acousticEchoCanceler = AcousticEchoCanceler.create(0)
        noiseSuppressor = NoiseSuppressor.create(0)

        // Registered here and unregistered in onDestroy. ACTION_HEADSET_PLUG is a sticky
        // broadcast, so the last one is delivered right away and onReceive can run soon after
        // registration when a headset is already plugged in.
        headsetReceiver = HeadsetPlugReceiver()
        registerReceiver(headsetReceiver, IntentFilter(
            Intent.ACTION_HEADSET_PLUG), );

        presetSpinner = findViewById(R.id.spinner)
        bandSliders[0] = findViewById(R.id.mySeekBar0)
        bandLabels[0] = findViewById(R.id.centerFreq0)
        bandSliders[1] = findViewById(R.id.mySeekBar1)
        bandLabels[1] = findViewById(R.id.centerFreq1)
        bandSliders[2] = findViewById(R.id.mySeekBar2)
        bandLabels[2] = findViewById(R.id.centerFreq2)
        bandSliders[3] = findViewById(R.id.mySeekBar3)
        bandLabels[3] = findViewById(R.id.centerFreq3)
        bandSliders[4] = findViewById(R.id.mySeekBar4)
        bandLabels[4] = findViewById(R.id.centerFreq4)
        presetView = findViewById(R.id.presetView)

        // The adapter wraps this same list object, so names added below appear once the adapter is
        // set on the spinner.
        presetNames = ArrayList()
        val presetNamesAdapter: ArrayAdapter<String> =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, presetNames!!)
        presetNamesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        equalizer?.let {
            // Band count and level range are read first; the loop below stops at five because
            // there are only five slider and label slots.
            numberOfBands = it.numberOfBands.toInt()

            val equalizerBandLevelRange: ShortArray = it.bandLevelRange
            minBandLevel = equalizerBandLevelRange[0].toInt()
            maxBandLevel = equalizerBandLevelRange[1].toInt()

            for (band in 0..<min(numberOfBands, 5)) {
                val centerFreq = it.getCenterFreq(band.toShort())

                // Only sliders for bands that exist get listeners; any others stay in the layout
                // without them.
                bandSliders[band]!!.addOnChangeListener(BandChangeListener(this))
                bandSliders[band]!!.addOnSliderTouchListener(BandTouchListener(this))
                // getCenterFreq is in milliHertz and integer division truncates: 60000 gives 60Hz,
                // 14000000 gives 14kHz, 3600000 gives 3kHz, and a value under 1000 gives an empty
                // label.
                bandLabels[band]!!.text = if (centerFreq < 1000) {
                    ""
                } else if (centerFreq < 1000000) {
                    "${centerFreq / 1000}Hz"
                } else {
                    "${centerFreq / 1000000}kHz"
                }
            }

            val numberOfPresets = it.numberOfPresets.toInt()

            for (i in 0..<numberOfPresets) {
                presetNames!!.add(it.getPresetName(i.toShort()))
            }

            // Added after all presets, so with 10 presets the user entry sits at index 10, which
            // equals presetNames.size - 1.
            presetNames!!.add(getString(R.string.user_filter))

            presetSpinner!!.adapter = presetNamesAdapter
            presetSpinner?.onItemSelectedListener = PresetSelectedListener(this)
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // First run only: the initial flag is written first, so this block runs only until that
        // key exists. Then slider0 to slider4 receive values from BandLevels.scale passed through
        // SliderPrefs.save, each with a fresh editor, giving restoreEqualizerPreset keys to read.
        if (!sharedPreferences!!.contains("initial")) {
            sharedPreferences!!.edit().putBoolean("initial", true).apply()
            var editor = sharedPreferences!!.edit()
            val level0 = BandLevels.scale(equalizer, 0.toShort(), 100)
            SliderPrefs.save(maxBandLevel, minBandLevel, level0, 50, editor, "slider0")
            editor = sharedPreferences!!.edit()
            val level1 = BandLevels.scale(equalizer, 1.toShort(), 100)
            SliderPrefs.save(maxBandLevel, minBandLevel, level1, 50, editor, "slider1")
            editor = sharedPreferences!!.edit()
            val level2 = BandLevels.scale(equalizer, 2.toShort(), 100)
            SliderPrefs.save(maxBandLevel, minBandLevel, level2, 50, editor, "slider2")
            editor = sharedPreferences!!.edit()
            val level3 = BandLevels.scale(equalizer, 3.toShort(), 100)
            SliderPrefs.save(maxBandLevel, minBandLevel, level3, 50, editor, "slider3")
            editor = sharedPreferences!!.edit()
            val level4 = BandLevels.scale(equalizer, 4.toShort(), 100)
            SliderPrefs.save(maxBandLevel, minBandLevel, level4, 50, editor, "slider4")
        }

        // On failure the spinner is disabled and equalizerReady stays false, which turns later
        // enable and disable calls into disableSpinner alone; by then applyEqualizerSettings has
        // already hidden the preset and band views.
        try {
            applyEqualizerSettings()
            equalizerReady = true
        } catch ( e: Throwable) {
            disableSpinner()
            e.printStackTrace()
        }

        toolbar!!.setOnMenuItemClickListener(ActivityCallbacks( this))

        menu = toolbar!!.menu
        powerItem = menu!!.findItem(R.id.power)
        // setActionView inflates the switch layout into the menu item, so the power switch is
        // looked up inside that action view rather than in the activity layout.
        powerItem!!.setActionView(R.layout.widget_switch_item)

        powerSwitch =
            powerItem!!.
                    actionView!!.findViewById(R.id.apppower)
        powerSwitch!!.setOnCheckedChangeListener(PowerSwitchListener(this))

        loudnessSwitch!!.setOnCheckedChangeListener(LoudnessSwitchListener(this))
        equalizerSwitch!!.setOnCheckedChangeListener(EqualizerSwitchListener(this, 0))
        deepbassSwitch!!.setOnCheckedChangeListener(DeepBassSwitchListener(this, 0))
        surroundSwitch!!.setOnCheckedChangeListener(SurroundSwitchListener(this, 0))
        balancerSwitch!!.setOnCheckedChangeListener(BalancerSwitchListener(this))
        presetBalancerSwitch!!.setOnCheckedChangeListener(PresetBalancerSwitchListener(this, 0))
        dndSwitch!!.setOnCheckedChangeListener(DndSwitchListener(this))
        presetDndSwitch!!.setOnCheckedChangeListener(PresetDndSwitchListener(this))
        clearButton!!.setOnClickListener( ClearClickListener(this, 0))

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        navigationRail!!.setOnItemSelectedListener(NavigationListener(this) )

        loudnessTabs!!.addOnTabSelectedListener(LoudnessTabListener(this))

        deepbassSeek!!.valueTo =
            deepbassMax.toFloat()
        deepbassSeek!!.addOnChangeListener(DeepBassChangeListener(this))
        deepbassSeek!!.addOnSliderTouchListener(EffectSliderTouchListener(this))
        loudnessSeek!!.valueTo =
            loudnessMax.toFloat()
        loudnessSeek!!.addOnChangeListener(LoudnessChangeListener(this))
        loudnessSeek!!.addOnSliderTouchListener(EffectSliderTouchListener(this))
        surroundSeek!!.valueTo =
            surroundMax.toFloat()
        surroundSeek!!.addOnChangeListener(SurroundChangeListener(this))
        surroundSeek!!.addOnSliderTouchListener(EffectSliderTouchListener(this))
        // The balancer runs from 0 to the stream's top volume, at least the 15 that the headset
        // receiver writes to the music stream.
        balancerSeek!!.valueTo = maxOf(15, audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)).toFloat()
        // Balancer moves go to BalancerChangeListener; unlike the effect sliders it gets no touch
        // listener.
        balancerSeek!!.addOnChangeListener(BalancerChangeListener(this))
    }

    /**
     * Frees the banner, unregisters the receiver registered in onCreate and cancels the timer, so
     * a pending UpdateCheckTask does not run after this point. The audio effects stay alive here;
     * the next onCreate releases them.
     */
    override fun onDestroy() {
        adView?.destroy()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        unregisterReceiver(headsetReceiver)
        updateTimer.cancel()

        super.onDestroy()
    }

    /**
     * Volume keys always adjust the music stream, show the volume panel and play the feedback
     * sound. Returning true consumes the press, so the system does not adjust the volume a second
     * time; every other key goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                audioManager!!.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
                )
                return true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN  -> {
                audioManager!!.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
                )
                return true
            }
            else -> {
                return super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onPause() {
        adView?.pause()
        // A null token removes every callback and message on this handler, which ends the
        // PeriodicTask chain that onResume started, so each resume begins with exactly one chain.
        resumeHandler?.removeCallbacksAndMessages(null)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        super.onPause()
    }

    override fun onResume() {
        adView?.resume()

        val handler = Handler()
        resumeHandler = handler
        // A new Handler on each resume; the first run only queues the task, which then repeats
        // every 3000 ms until onPause empties the queue.
        PeriodicTask(handler).run()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The checked-change listeners from onCreate stay attached, so any state change a restore
        // makes reaches them just as a tap would.
        SwitchPrefs.restore(
            powerSwitch, this, "power"
        )

        SwitchPrefs.restore(
            balancerSwitch, this,
            "balancer"
        )

        SwitchPrefs.restore(
            presetBalancerSwitch, this,
            "presetbalancer"
        )

        SwitchPrefs.restore(
            dndSwitch, this, "dnd"
        )

        SwitchPrefs.restore(
            presetDndSwitch, this,
            "presetdnd"
        )

        SwitchPrefs.restore(
            loudnessSwitch,
            this, "loudness_switch"
        )

        SwitchPrefs.restore(
            equalizerSwitch,
            this, "equalizer_switch"
        )

        SwitchPrefs.restore(
            deepbassSwitch,
            this, "deepbass_switch"
        )

        SwitchPrefs.restore(
            surroundSwitch,
            this, "surround_switch"
        )

        SwitchPrefs.restore(
            agcSwitch, this,
            "agc"
        )

        SwitchPrefs.restore(
            aecSwitch, this,
            "aec"
        )

        SwitchPrefs.restore(
            noiseSwitch, this,
            "ns"
        )

        // The balancer mirrors the current music volume on each resume; the valueTo set in
        // onCreate is at least the stream maximum, so the value stays in range.
        balancerSeek!!.value =
            audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
        // From here on sharedPreferences points to application_settings instead of the default
        // file, until another method fetches the default file again.
        sharedPreferences = applicationContext.getSharedPreferences("application_settings", MODE_PRIVATE)
        darkThemeOn = sharedPreferences!!.getBoolean("darktheme", false)
        // setDefaultNightMode applies to the whole app; when the mode differs from the current
        // one, AppCompat recreates the activity, which runs onCreate again.
        if (darkThemeOn) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.onResume()
    }

    /**
     * Turns automatic gain control off and echo cancellation and noise suppression on, each only
     * when the device reports support and create returned an instance.
     */
    fun configurePreprocessors() {
        if (AutomaticGainControl.isAvailable()) {
            automaticGainControl?.let {
                it.enabled = false
            }
        }
        if (AcousticEchoCanceler.isAvailable()) {
            acousticEchoCanceler?.let {
                it.enabled = true
            }
        }
        if (NoiseSuppressor.isAvailable()) {
            noiseSuppressor?.let {
                it.enabled = true
            }
        }
    }

    /**
     * Acts only while equalizerReady: disables the spinner and the effect, saves the band state
     * through saveEqualizerBands, then disables all five sliders. Otherwise only disableSpinner
     * runs. With no equalizer nothing happens.
     */
    fun disableEqualizerControls() {
        equalizer?.let {
            if (equalizerReady) {
                presetSpinner!!.isEnabled = false
                it.enabled = false
                saveEqualizerBands()

                for (band in 0..4) {
                    bandSliders[band]!!.isEnabled = false
                }
            } else {
                disableSpinner()
            }
        }
    }

    /**
     * Also clears equalizerReady, so later enable calls stay blocked; in this class only onCreate
     * sets it back to true.
     */
    fun disableSpinner() {
        presetSpinner!!.isEnabled = false
        equalizerReady = false
    }

    /**
     * Mirrors disableEqualizerControls: turns on the spinner and the effect, saves the band state,
     * then enables all five sliders. Without equalizerReady it only keeps the spinner off.
     */
    fun enableEqualizerControls() {
        equalizer?.let {
            if (equalizerReady) {
                presetSpinner!!.isEnabled = true
                it.enabled = true
                saveEqualizerBands()

                for (band in 0..4) {
                    bandSliders[band]!!.isEnabled = true
                }
            } else {
                disableSpinner()
            }
        }
    }

    /**
     * Reads spinnerpos, which is 0 when absent. A stock preset goes through usePreset, and a
     * failure there hides the preset view. The user entry instead sets bands 0 to 4 from slider0
     * to slider4, read as percentages of the level range.
     */
    fun restoreEqualizerPreset() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        currentPreset = sharedPreferences!!.getInt("spinnerpos", 0)

        if (currentPreset != presetNames!!.size - 1) {
            try {
                equalizer!!.usePreset(currentPreset.toShort())
            } catch (e: Throwable) {
                presetView!!.visibility = View.GONE
                e.printStackTrace()
            }
        } else {
            equalizer!!.let {
                // Level = min + range * percent / 100 in integer math; with min -1500 and max
                // 1500, 50 gives 0, 75 gives 750 and a missing key, read as 0, gives -1500.
                val bandLevelRange = maxBandLevel - minBandLevel
                it.setBandLevel(
                    0.toShort(),
                    (minBandLevel + bandLevelRange * sharedPreferences!!.getInt("slider0", 0) / 100).toShort()
                )
                it.setBandLevel(
                    1.toShort(),
                    (minBandLevel + bandLevelRange * sharedPreferences!!.getInt("slider1", 0) / 100).toShort()
                )
                it.setBandLevel(
                    2.toShort(),
                    (minBandLevel + bandLevelRange * sharedPreferences!!.getInt("slider2", 0) / 100).toShort()
                )
                it.setBandLevel(
                    3.toShort(),
                    (minBandLevel + bandLevelRange * sharedPreferences!!.getInt("slider3", 0) / 100).toShort()
                )
                it.setBandLevel(
                    4.toShort(),
                    (minBandLevel + bandLevelRange * sharedPreferences!!.getInt("slider4", 0) / 100).toShort()
                )
            }
        }
    }

    /**
     * Sets the initial flag and stores currentPreset as spinnerpos. Only while the user entry is
     * selected does it also save bands 0 to 4 under slider0 to slider4 through BandLevels.scale
     * and SliderPrefs.save, with a fresh editor for each band.
     */
    fun saveEqualizerBands() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences!!.edit().putBoolean("initial", true).apply()
        sharedPreferences!!.edit().putInt("spinnerpos", currentPreset).apply()

        if (currentPreset == presetNames!!.size - 1) {
            var editor = sharedPreferences!!.edit()
            val level0 = BandLevels.scale(equalizer, 0.toShort(), 100)
            SliderPrefs.save(maxBandLevel, minBandLevel, level0, 50, editor, "slider0")
            editor = sharedPreferences!!.edit()
            val level1 = BandLevels.scale(equalizer, 1.toShort(), 100)
            SliderPrefs.save(maxBandLevel, minBandLevel, level1, 50, editor, "slider1")
            editor = sharedPreferences!!.edit()
            val level2 = BandLevels.scale(equalizer, 2.toShort(), 100)
            SliderPrefs.save(maxBandLevel, minBandLevel, level2, 50, editor, "slider2")
            editor = sharedPreferences!!.edit()
            val level3 = BandLevels.scale(equalizer, 3.toShort(), 100)
            SliderPrefs.save(maxBandLevel, minBandLevel, level3, 50, editor, "slider3")
            editor = sharedPreferences!!.edit()
            val level4 = BandLevels.scale(equalizer, 4.toShort(), 100)
            SliderPrefs.save(maxBandLevel, minBandLevel, level4, 50, editor, "slider4")
        }
    }

    /**
     * Restores the saved preset, enables the controls and the effect, selects the spinner entry
     * and moves the sliders to the equalizer's current levels. Any Exception hides the preset and
     * band views and is rethrown, so onCreate's catch disables the spinner.
     */
    fun applyEqualizerSettings() {
        try {
            restoreEqualizerPreset()
            presetSpinner!!.isEnabled = true

            for (band in 0..4) {
                bandSliders[band]!!.isEnabled = true
            }

            equalizer!!.enabled = true
            presetSpinner!!.setSelection(currentPreset)

            if (numberOfBands > 0) {
                for (i in 0..<min(numberOfBands, 5)) {
                    // Slider = 50 + 100 * level / (max - min): with a -1500 to 1500 range, level 0
                    // gives 50, 750 gives 75 and -1500 gives 0. A null equalizer counts as level
                    // 0.
                    bandSliders[i]!!.value = (50 + 100 * (equalizer?.getBandLevel(i.toShort()) ?: 0).toInt() /
                            (maxBandLevel - minBandLevel)).toFloat()
                }
            }

            presetView!!.visibility = View.VISIBLE
            equalizerLayout!!.visibility = View.VISIBLE
        } catch ( e: Exception) {
            presetView!!.visibility = View.GONE
            equalizerLayout!!.visibility = View.GONE
            throw e
        }
    }

    /**
     * Acts only on plug-in, state 1; unplug sends 0 and a missing extra reads -1. The selected
     * navigation item chooses between the user switches and the preset switches. Either side can
     * set the music volume to 15 with no UI, mirror that on the balancer, and set the alarms-only
     * interruption filter.
     */
    inner class HeadsetPlugReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_HEADSET_PLUG) {
                val state = intent.getIntExtra("state", -1)

                if (state == 1) {
                    if (navigationRail!!.selectedItemId == R.id.user) {

                        if (balancerSwitch!!.isChecked) {
                            audioManager!!.setStreamVolume(
                                AudioManager.STREAM_MUSIC,
                                15,
                                0
                            )
                            balancerSeek!!.value = 15f
                        }

                        if (dndSwitch!!.isChecked) {
                            val notificationManager =
                                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                            // Without policy access the settings screen opens and the switch is
                            // unchecked, so no filter is set on this event.
                            if (!notificationManager.isNotificationPolicyAccessGranted) {
                                startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
                                dndSwitch!!.isChecked = false
                            } else {
                                // INTERRUPTION_FILTER_ALARMS lets only alarms interrupt.
                                notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALARMS)
                            }
                        }
                    } else {
                        if (presetBalancerSwitch!!.isChecked) {
                            audioManager!!.setStreamVolume(
                                AudioManager.STREAM_MUSIC,
                                15,
                                0
                            )
                            balancerSeek!!.value = 15f
                        }

                        if (presetDndSwitch!!.isChecked) {
                            val notificationManager =
                                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                            if (!notificationManager.isNotificationPolicyAccessGranted) {
                                startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
                                presetDndSwitch!!.isChecked = false
                            } else {
                                notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALARMS)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the presets screen and hides the user screen.
     */
    fun showPresetsScreen() {
        presetsScreen!!.visibility = View.VISIBLE
        userScreen!!.visibility = View.GONE
    }

    /**
     * Writes to the default preferences through apply, so the value is visible in memory at once
     * and reaches disk in the background.
     */
    fun setBooleanPref(key: String, value: Boolean) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences!!.edit().putBoolean(key, value).apply()
    }

    /**
     * Reads from the default preferences and returns false for a missing key.
     */
    fun getBooleanPref(key: String): Boolean {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences!!.getBoolean(key, false)
    }

    /**
     * Each call builds a new AdView and replaces whatever the container held. The width in dp is
     * pixels / density, e.g. 1080 / 2.625 gives 411, and the anchored adaptive banner is sized for
     * that width in the current orientation.
     */
    fun loadBannerAd() {
        adView = AdView(this)
        adView!!.setAdUnitId("ca-app-pub-0000000000000000/0000000000")

        adContainer!!.removeAllViews()
        adContainer!!.addView(adView)

        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density
        val adWidth = (widthPixels / density).toInt()

        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            applicationContext ?: this,
            adWidth
        )

        adView!!.setAdSize(adSize)
        adView!!.loadAd(AdRequest.Builder().build())
        // A failed load calls loadBannerAd again, which makes a new AdView and a new request; the
        // other callbacks do nothing.
        adView!!.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                loadBannerAd()
            }

            override fun onAdClicked() {

            }

            override fun onAdClosed() {

            }

            override fun onAdLoaded() {

            }

            override fun onAdOpened() {

            }
        })
    }

    // Re-posts itself every three seconds.
    class PeriodicTask(private val handler: Handler) : Runnable {
        /**
         * Each run does nothing but queue the next one on the same handler, so the chain lasts
         * until that handler's queue is cleared.
         */
        override fun run() {
            handler.postDelayed(this, 3000)
        }
    }
}
