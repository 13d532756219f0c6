/*
 * Drives the main sound-effects screen by creating a global-mix Equalizer, BassBoost,
 * LoudnessEnhancer, Virtualizer and the capture effects, then binding them to seek bars, switches,
 * tabs and a preset spinner. onCreate shows the full screen only for store installs and then calls
 * setupViews, which loads saved preferences, applies the saved preset and attaches listener
 * classes that call back into this activity. The equalizerReady flag gates onProgressChanged so
 * that programmatic slider moves during setup are not written back. Band levels and preset choice
 * travel through default SharedPreferences via applySavedPreset, syncSlidersWithBands and
 * persistSliders. onResume and onPause register the headset receiver, run a repeating handler loop
 * and restore switch states, and they return early when setupViews never ran.
 */
package com.quanoro.musicfx.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.NoiseSuppressor;
import android.media.audiofx.Virtualizer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;

import com.quanoro.application.AppManager;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.appcompat.app.AppCompatActivity;

import check.CheckRunner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import listeners.ActivityCallbacks;
import listeners.BalancerSeekListener;
import listeners.CheckResultHandler;
import listeners.ClickHandler;
import listeners.ConsentFailureListener;
import listeners.DeepBassSeekListener;
import listeners.DelayedAdTask;
import listeners.EffectTabListener;
import listeners.UpdateCheckTask;
import listeners.LoudnessSeekListener;
import listeners.LoudnessTabListener;
import listeners.PresetSelectedListener;
import listeners.SliderPrefs;
import listeners.SurroundSeekListener;
import listeners.SwitchHandler;

import org.quanoro.android.musicfx.R;

import util.NightMode;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;

/**
 * Also acts as the OnSeekBarChangeListener for every equalizer band slider, so each band change
 * lands in onProgressChanged below.
 */
public class MainActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    public MaterialToolbar toolbar;
    /**
     * Static effect and audio fields are assigned in setupViews and stay null when the unsafe
     * layout is shown instead.
     */
    public static Equalizer equalizer; // equalizer engine
    public static BassBoost bassBoost; // bass boost engine
    public static LoudnessEnhancer loudnessEnhancer; // loudness enhancer
    public static Virtualizer virtualizer; // surround engine
    public AppCompatSeekBar deepBassSeek, loudnessSeek, balancerSeek, surroundSeek; // seek bars
    public SwitchMaterial balancerSwitch, agcSwitch, aecSwitch, nsSwitch; // switches
    public static AudioManager audioManager; // audio manager
    public static AutomaticGainControl automaticGainControl; // agc
    public static AcousticEchoCanceler acousticEchoCanceler; // aec
    public static NoiseSuppressor noiseSuppressor; // ns
    public AppCompatSpinner presetSpinner; // preset spinner
    /**
     * Fixed five slots, matched to the five slider views in the layout; only the first
     * min(bandCount, 5) get this activity as listener.
     */
    public SeekBar[] bandSeekBars = new SeekBar[5]; // equalizer sliders
    public TextView[] bandLabels = new TextView[5]; // band labels
    /**
     * The defaults are replaced by the equalizer's band count and level range, which the Equalizer
     * API reports in millibels, e.g. -1500 and 1500.
     */
    public int bandCount = 0, minLevel = 0, maxLevel = 100; // band info
    public ArrayList<String> presetNames; // preset names
    public LinearLayout presetView; // preset view
    public SharedPreferences preferences; // shared pref
    public SharedPreferences.Editor preferencesEditor; // editor
    public boolean darkTheme;

    /**
     * Only one of these screens is meant to be visible at a time; hideAllScreens hides all five.
     */
    public RelativeLayout offScreenLayout, movieScreenLayout, musicScreenLayout, gameScreenLayout, userScreenLayout; // effect screens

    public boolean equalizerReady; // blocks the band handler until the saved preset is applied
    public Context context = MainActivity.this;

    public Menu menu;
    public MenuItem powerItem;
    public SwitchMaterial powerSwitch;
    public MaterialTextView clearButton;
    public TabLayout tabs, loudnessLevelTabs;
    public int presetPosition = 0;
    public AppUpdateManager appUpdateManager;
    public AdView adView;
    public FrameLayout adBackground;
    public BottomSheetDialog adSheet;
    public Button adSheetOkButton, adSheetPrivacyButton;
    public ConsentInformation consentInformation;
    /**
     * When true, persistSliders still records spinnerpos but skips writing the five custom slider
     * values.
     */
    public boolean suppressSave = false;

    // effect levels of the preset screens
    public int movieDeepBass = 556;
    public int movieLoudness = 794;
    public int movieSurround = 600;
    public int musicDeepBass = 667;
    public int musicLoudness = 800;
    public int musicSurround = 624;
    public int gameDeepBass = 206;
    public int gameLoudness = 998;
    public int gameSurround = 522;
    public int userDeepBass = 320;
    public int userLoudness = 722;
    public int userSurround = 411;
    /**
     * Used as the seek bar max for deep bass and surround; BassBoost and Virtualizer strengths
     * take values from 0 to 1000, so progress maps one to one.
     */
    public int deepBassMax = 1000;
    public int surroundMax = 1000;

    /**
     * Null until setupViews runs, and onPause and onResume use that to tell the unsafe screen
     * apart.
     */
    public HeadsetPlugReceiver headsetReceiver;
    public Timer updateTimer;
    /**
     * Holds the handler of the self-reposting loop started in onResume so that onPause can drop
     * its callbacks.
     */
    public Handler resumeHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the shared AppManager singleton only if no earlier activity instance did.
        if (AppManager.instance == null) {
            AppManager.instance = new AppManager();
        }
        PackageManager packageManager = getPackageManager();
        try {
            // Looks up this app's own package, which cannot be missing, so the catch below stays
            // empty.
            packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            // only installs from Google Play get the full screen
            if ("com.android.vending".equals(packageManager.getInstallerPackageName(getPackageName()))) {
                // setupViews needs the views of this layout, so it must run after setContentView;
                // the other layout leaves every view and effect field null.
                setContentView(R.layout.activity_main_musicfx);
                setupViews();
            } else {
                setContentView(R.layout.unsafe_app_main);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // own package is always installed
        }
    }

    public final void setupViews() {
        toolbar = findViewById(R.id.toolbar_home);
        tabs = findViewById(R.id.tabs);
        loudnessLevelTabs = findViewById(R.id.loudness_level_tabs);

        offScreenLayout = findViewById(R.id.off_screen);
        movieScreenLayout = findViewById(R.id.movie_screen);
        musicScreenLayout = findViewById(R.id.music_screen);
        gameScreenLayout = findViewById(R.id.game_screen);
        userScreenLayout = findViewById(R.id.user_screen);

        deepBassSeek = findViewById(R.id.deepbass_seek);
        loudnessSeek = findViewById(R.id.loudness_seek);
        surroundSeek = findViewById(R.id.surround_seek);
        balancerSeek = findViewById(R.id.balancer_seek);
        balancerSwitch = findViewById(R.id.balancer);
        agcSwitch = findViewById(R.id.agc);
        aecSwitch = findViewById(R.id.aec);
        nsSwitch = findViewById(R.id.ns);
        clearButton = findViewById(R.id.clear);

        // background check task
        CheckRunner checkRunner = new CheckRunner(this);
        CheckResultHandler checkResultHandler = new CheckResultHandler(this);
        // CheckTask is an inner class of CheckRunner, so it is created through that instance and
        // reports to CheckResultHandler.
        checkRunner.new CheckTask(checkResultHandler).execute();

        // ask the store whether an update is out
        appUpdateManager = AppUpdateManagerFactory.create(context);
        // Only a success listener is attached, so a failed update-info request is not reported
        // here.
        Task<AppUpdateInfo> updateInfoRequest = appUpdateManager.getAppUpdateInfo();
        ActivityCallbacks updateCallback = new ActivityCallbacks(this, 0);
        updateInfoRequest.addOnSuccessListener(updateCallback);

        // UpdateCheckTask runs on the Timer's own thread, not the main thread, after two minutes.
        updateTimer = new Timer();
        updateTimer.schedule(new UpdateCheckTask(this), 120000L);

        // Hides the first effect tab's view while the tab itself stays in the TabLayout.
        Objects.requireNonNull(tabs.getTabAt(0)).view.setVisibility(View.GONE);

        tabs.addOnTabSelectedListener(new EffectTabListener(this));
        // getIntPref also assigns the preferences field, which is why the next line can read
        // preferences before its later assignment; an unset level selects tab 1.
        loudnessLevelTabs.selectTab(loudnessLevelTabs.getTabAt(getIntPref("loudnesslevel")));
        // Restores the loudness slider range saved by saveSettings, 1200 if none was ever saved.
        loudnessSeek.setMax(preferences.getInt("loudness_maxvalue", 1200));

        // Tab selection listener to update view based on selection
        loudnessLevelTabs.addOnTabSelectedListener(new LoudnessTabListener(this));

        // Initialize headset receiver and audio manager
        headsetReceiver = new HeadsetPlugReceiver();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Create the effects on the global output mix
        equalizer = new Equalizer(0, 0);
        bassBoost = new BassBoost(0, 0);
        loudnessEnhancer = new LoudnessEnhancer(0);
        virtualizer = new Virtualizer(0, 0);

        // Each create call returns null when the device lacks that effect, which is why
        // enableAudioEffects checks for null.
        automaticGainControl = AutomaticGainControl.create(0);
        acousticEchoCanceler = AcousticEchoCanceler.create(0);
        noiseSuppressor = NoiseSuppressor.create(0);

        presetSpinner = findViewById(R.id.spinner);
        bandSeekBars[0] = findViewById(R.id.mySeekBar0);
        bandLabels[0] = findViewById(R.id.centerFreq0);
        bandSeekBars[1] = findViewById(R.id.mySeekBar1);
        bandLabels[1] = findViewById(R.id.centerFreq1);
        bandSeekBars[2] = findViewById(R.id.mySeekBar2);
        bandLabels[2] = findViewById(R.id.centerFreq2);
        bandSeekBars[3] = findViewById(R.id.mySeekBar3);
        bandLabels[3] = findViewById(R.id.centerFreq3);
        bandSeekBars[4] = findViewById(R.id.mySeekBar4);
        bandLabels[4] = findViewById(R.id.centerFreq4);
        presetView = findViewById(R.id.presetView);
        presetNames = new ArrayList<>();
        // The adapter wraps presetNames directly, so the names added below show up in the spinner.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, presetNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (equalizer != null) {
            bandCount = equalizer.getNumberOfBands(); // get number of bands
            short[] levelRange = equalizer.getBandLevelRange(); // get dB range
            minLevel = levelRange[0]; // min range
            maxLevel = levelRange[1]; // max range
            for (int i = 0; i < bandCount; i++) {
                if (i < 5) {
                    int freq = equalizer.getCenterFreq((short) i); // center frequency
                    bandSeekBars[i].setOnSeekBarChangeListener(this); // set listener
                    // getCenterFreq returns milliHertz, so 60000 shows "60Hz", 910000 shows
                    // "910Hz", 3600000 shows "3kHz" after integer division, and anything under
                    // 1000 shows an empty label.
                    bandLabels[i].setText(
                            freq >= 1000
                                    ? freq < 1000000
                                    ? freq / 1000 + "Hz"
                                    : freq / 1000000 + "kHz"
                                    : ""
                    ); // display freq
                }
            }
            for (short i = 0; i < equalizer.getNumberOfPresets(); i++) {
                presetNames.add(equalizer.getPresetName(i)); // add preset name to spinner
            }
            // Custom is always the last entry, so its index equals getNumberOfPresets();
            // applySavedPreset, persistSliders and onStartTrackingTouch all test for size() - 1.
            presetNames.add("Custom"); // add custom preset name
            presetSpinner.setAdapter(adapter); // initialize array adapter for spinner
        }
        // Ensure default values for sliders
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Only on first run: seeds the five slider keys from the current band levels and sets the
        // spinner to position 0.
        if (!preferences.contains("initial")) {
            preferences.edit().putBoolean("initial", true).apply();
            SliderPrefs.save(maxLevel, minLevel, equalizer.getBandLevel((short) 0) * 100, 50, preferences.edit(), "slider0");
            SliderPrefs.save(maxLevel, minLevel, equalizer.getBandLevel((short) 1) * 100, 50, preferences.edit(), "slider1");
            SliderPrefs.save(maxLevel, minLevel, equalizer.getBandLevel((short) 2) * 100, 50, preferences.edit(), "slider2");
            SliderPrefs.save(maxLevel, minLevel, equalizer.getBandLevel((short) 3) * 100, 50, preferences.edit(), "slider3");
            SliderPrefs.save(maxLevel, minLevel, equalizer.getBandLevel((short) 4) * 100, 50, preferences.edit(), "slider4");
            // Ensure default preset (position 0)
            preferences.edit().putInt("spinnerpos", 0).apply();
        }

        // If applying the preset or enabling the equalizer throws, the spinner is disabled and
        // equalizerReady stays false, so band slider moves never reach the equalizer or
        // preferences.
        try {
            // Apply whatever was last selected (0 on first run)
            applySavedPreset();

            presetSpinner.setEnabled(true);
            for (int i = 0; i < 5; i++) {
                bandSeekBars[i].setEnabled(true);
            }
            equalizer.setEnabled(true); // enable equalizer
            presetSpinner.setSelection(presetPosition); // keep spinner in sync
            // Runs while equalizerReady is still false, so the setProgress calls it makes are
            // ignored by onProgressChanged rather than saved back.
            syncSlidersWithBands();

            // now it's safe to let the handler persist
            equalizerReady = true;

        } catch (Throwable e) {
            presetSpinner.setEnabled(false); // disable spinner
            equalizerReady = false;
            e.printStackTrace(); // print error
        }

        // Both effects start from the progress each seek bar already has, before their listeners
        // are attached.
        deepBassSeek.setMax(deepBassMax); // max deep bass
        if (bassBoost.getStrengthSupported()) {
            bassBoost.setStrength((short) deepBassSeek.getProgress()); // set strength
        }
        deepBassSeek.setOnSeekBarChangeListener(new DeepBassSeekListener(this));

        loudnessEnhancer.setTargetGain(loudnessSeek.getProgress()); // set target gain
        loudnessSeek.setOnSeekBarChangeListener(new LoudnessSeekListener(this));

        surroundSeek.setMax(surroundMax); // max surround
        virtualizer.setStrength((short) surroundSeek.getProgress()); // set strength
        surroundSeek.setOnSeekBarChangeListener(new SurroundSeekListener(this));

        // The balancer slider spans 0 to 15 and starts at the current music stream volume; 15 is
        // also the volume the headset receiver applies.
        balancerSeek.setMax(15); // max balance
        balancerSeek.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)); // get current volume
        balancerSeek.setOnSeekBarChangeListener(new BalancerSeekListener(this));

        // Tabs start disabled; nothing in this file turns them back on.
        TabUtils.setTabsEnabled(tabs, Boolean.FALSE); // temp disable tabs
        toolbar.setOnMenuItemClickListener(new ActivityCallbacks(this, 1)); // set click listener
        menu = toolbar.getMenu(); // get menu items
        powerItem = menu.findItem(R.id.power); // initialize visibility action
        // The power switch lives inside the menu item's action view, so it can only be found after
        // setActionView inflates that layout.
        powerItem.setActionView(R.layout.switch_item); // set action view
        powerSwitch = powerItem.getActionView().findViewById(R.id.apppower); // find power switch
        powerSwitch.setOnCheckedChangeListener(new SwitchHandler(this, 0)); // set listener
        balancerSwitch.setOnCheckedChangeListener(new SwitchHandler(this, 1)); // set listener
        presetSpinner.setOnItemSelectedListener(new PresetSelectedListener(this)); // set listener
        clearButton.setOnClickListener(new ClickHandler(this, 0));
    }

    /**
     * Maps each band level to slider progress with level * 100 / (max - min) + 50; with a range of
     * -1500 to 1500, level 0 gives 50 and 1500 gives 100.
     */
    public final void syncSlidersWithBands() {
        for (int i = 0; i < Math.min(bandCount, 5); i++) {
            short level = equalizer != null ? equalizer.getBandLevel((short) i) : 0;
            // Integer math on a symmetric range puts the flat level at the slider midpoint, which
            // is the inverse of the formula in applySavedPreset.
            int progress = level * 100 / (maxLevel - minLevel) + 50;
            bandSeekBars[i].setProgress(progress);
        }
    }

    // always respect the currently selected spinner position:
    // last index uses the custom sliders, any other index is a preset
    public final void applySavedPreset() {
        // Reloads the default preferences because onResume may have pointed the field at the
        // application_settings file.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        presetPosition = preferences.getInt("spinnerpos", 0);
        // A failed built-in preset hides the preset view but leaves the caller's try block to
        // finish normally.
        if (presetPosition != presetNames.size() - 1) {
            try {
                equalizer.usePreset((short) presetPosition);
            } catch (Throwable e) {
                presetView.setVisibility(View.GONE);
                e.printStackTrace(); // print error
            }
        } else {
            // Maps a saved 0 to 100 slider value onto the band range, e.g. min -1500, max 1500 and
            // slider 75 give -1500 + 3000 * 75 / 100 = 750 millibels; a missing key gives
            // minLevel.
            equalizer.setBandLevel(
                    (short) 0,
                    (short) (minLevel + (maxLevel - minLevel) * preferences.getInt("slider0", 0) / 100)
            );
            equalizer.setBandLevel(
                    (short) 1,
                    (short) (minLevel + (maxLevel - minLevel) * preferences.getInt("slider1", 0) / 100)
            );
            equalizer.setBandLevel(
                    (short) 2,
                    (short) (minLevel + (maxLevel - minLevel) * preferences.getInt("slider2", 0) / 100)
            );
            equalizer.setBandLevel(
                    (short) 3,
                    (short) (minLevel + (maxLevel - minLevel) * preferences.getInt("slider3", 0) / 100)
            );
            equalizer.setBandLevel(
                    (short) 4,
                    (short) (minLevel + (maxLevel - minLevel) * preferences.getInt("slider4", 0) / 100)
            );
        }
    }

    /**
     * Sets up the ads SDK, starts the consent info request, builds a banner sized to the screen
     * once layout is done, schedules DelayedAdTask and prepares the consent sheet without showing
     * it.
     */
    public final void initAds() {
        String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; // ad unit id

        // Initialize the ads SDK once
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        MobileAds.initialize(context);

        // Mute ads
        // Muting must follow MobileAds.initialize.
        MobileAds.setAppMuted(true);

        // Request a consent information update
        ConsentRequestParameters consentParameters = new ConsentRequestParameters.Builder().build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        ActivityCallbacks consentCallback = new ActivityCallbacks(this, 3);
        ConsentFailureListener failureListener = ConsentFailureListener.instance;
        // The result arrives through ActivityCallbacks mode 3, and failures go to the shared
        // ConsentFailureListener.
        consentInformation.requestConsentInfoUpdate(this, consentParameters, consentCallback, failureListener);

        adBackground = findViewById(R.id.adview_bg);
        // Posting to the container delays the sizing and loading until the view is attached and
        // the window metrics are available.
        adBackground.post(new Runnable() {
            public void run() {
                adView = new AdView(MainActivity.this);
                adView.setAdUnitId(adUnitId);
                adBackground.removeAllViews();
                adBackground.addView(adView);

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();

                display.getMetrics(displayMetrics);
                float widthPixels = displayMetrics.widthPixels;
                float density = displayMetrics.density;
                // Converts the screen width to density-independent pixels, e.g. 1080 px at density
                // 2.625 gives 411.
                int adWidth = (int) (widthPixels / density);

                AdSize adSize;
                // Falls back to the activity when there is no application context, so the
                // resources lookup below always has a context.
                Context envCtx = getApplicationContext() != null ? getApplicationContext() : MainActivity.this;
                int height = -1;

                Resources res = envCtx.getResources();
                if (res != null) {
                    DisplayMetrics metrics = res.getDisplayMetrics();
                    if (metrics != null && res.getConfiguration() != null) {
                        // Screen height in density-independent pixels; it stays -1 if resources,
                        // metrics or configuration are missing.
                        height = Math.round(metrics.heightPixels / metrics.density);
                    }
                }

                // Without a screen height no size can be derived, so the banner gets
                // AdSize.INVALID.
                if (height == -1) {
                    adSize = AdSize.INVALID;
                } else {
                    // Caps the banner at 15 percent of screen height and never above 90, e.g. a
                    // height of 843 gives min(90, 126) = 90.
                    int heightCap = Math.min(90, Math.round(0.15f * height));

                    int scaledHeight;
                    // Picks a height from width tiers that scale 728x90, 468x60 or 320x50
                    // proportionally, with fixed 81 and 68 between them; a width of 411 gives
                    // round(411 / 320 * 50) = 64 and 700 gives 87.
                    if (adWidth > 655) {
                        scaledHeight = Math.round((float) adWidth / 728.0F * 90.0F);
                    } else if (adWidth > 632) {
                        scaledHeight = 81;
                    } else if (adWidth > 526) {
                        scaledHeight = Math.round((float) adWidth / 468.0F * 60.0F);
                    } else if (adWidth > 432) {
                        scaledHeight = 68;
                    } else {
                        scaledHeight = Math.round((float) adWidth / 320.0F * 50.0F);
                    }

                    // Clamps the result to the cap, then raises it to at least 50, so with width
                    // 411 and cap 90 the banner is 411 by 64.
                    int chosenHeight = Math.max(Math.min(scaledHeight, heightCap), 50);

                    adSize = new AdSize(adWidth, chosenHeight);
                }

                adView.setAdSize(adSize);
                adView.loadAd(new AdRequest.Builder().build());
            }
        });

        // Schedule ads
        new Handler().postDelayed(new DelayedAdTask(this), 120000L);

        // Consent sheet
        adSheet = new BottomSheetDialog(context);
        adSheet.setContentView(R.layout.sheet_ads_main);
        adSheet.setCancelable(false);
        adSheet.setDismissWithAnimation(true);
    }

    /**
     * Static and given the activity explicitly, so listener classes can save state; it writes the
     * loudness range plus the three slider positions that setupViews and its listeners use.
     */
    public static void saveSettings(MainActivity activity) {
        activity.preferences = PreferenceManager.getDefaultSharedPreferences(activity.context);
        activity.preferencesEditor = activity.preferences.edit();
        activity.preferencesEditor.putInt("loudness_maxvalue", activity.loudnessSeek.getMax());
        activity.preferencesEditor.putInt("deepbass", activity.deepBassSeek.getProgress());
        activity.preferencesEditor.putInt("loudness", activity.loudnessSeek.getProgress());
        activity.preferencesEditor.putInt("surround", activity.surroundSeek.getProgress());
        activity.preferencesEditor.apply();
    }

    /**
     * Touches each capture effect only when the platform reports it available and its create call
     * returned an object.
     */
    public final void enableAudioEffects() {
        if (AutomaticGainControl.isAvailable() && automaticGainControl != null) {
            automaticGainControl.setEnabled(false);
        } if (AcousticEchoCanceler.isAvailable() && acousticEchoCanceler != null) {
            acousticEchoCanceler.setEnabled(true);
        } if (NoiseSuppressor.isAvailable() && noiseSuppressor != null) {
            noiseSuppressor.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Cancels the timer so UpdateCheckTask cannot fire after the activity is destroyed.
        if (updateTimer != null) updateTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // The unsafe screen (not installed from the store) set up no receiver, switches or effects.
        if (headsetReceiver == null) {
            super.onPause();
            return;
        }
        unregisterReceiver(headsetReceiver);
        // Passing null removes every pending callback, which stops the self-reposting loop started
        // in onResume.
        resumeHandler.removeCallbacksAndMessages(null);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        if (headsetReceiver == null) {
            super.onResume();
            return;
        }
        // Registered here and unregistered in onPause, so headset events arrive only while the
        // activity is in the foreground.
        registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        Handler handler = new Handler();
        resumeHandler = handler;
        // Reposts itself every three seconds and does nothing else until onPause clears the
        // handler.
        Runnable runnableCode = new Runnable() {
            public void run() {
				handler.postDelayed(this, 3000L);
            }
        };
        runnableCode.run();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // setChecked fires each switch's change listener whenever the saved state differs from the
        // current one, so restoring can trigger SwitchHandler.
        powerSwitch.setChecked(getBooleanPref("power"));
        balancerSwitch.setChecked(getBooleanPref("balancer"));
        agcSwitch.setChecked(getBooleanPref("agc"));
        aecSwitch.setChecked(getBooleanPref("aec"));
        nsSwitch.setChecked(getBooleanPref("ns"));
        // Points the preferences field at the application_settings file; the pref helpers reload
        // the default file before every use because of this.
        preferences = getApplicationContext().getSharedPreferences("application_settings", Context.MODE_PRIVATE);
        darkTheme = preferences.getBoolean("darktheme", false);
        NightMode.apply(darkTheme ? "dark" : "light");
        super.onResume();
    }

    public void onRestoreInstanceState(final Bundle state) {
        super.onRestoreInstanceState(state);
    }

    public void onSaveInstanceState(final Bundle state) {
        super.onSaveInstanceState(state);
    }

    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // audioManager is set only by setupViews, so a null value means the key goes to the
        // default handling.
        if (audioManager == null) return super.onKeyDown(keyCode, event); // the unsafe screen
        switch (keyCode) {
            // Both volume keys are consumed here and adjust the music stream with the system
            // volume UI and a feedback sound.
            case KeyEvent.KEYCODE_VOLUME_UP: {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            }
            default: {
                return super.onKeyDown(keyCode, event);
            }
        }
    }

    /**
     * Inner class so it can read balancerSwitch; it raises the music stream to volume 15 when a
     * headset is plugged in while the balancer switch is on.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                // A state of 1 means plugged in; 0 (unplugged) and the -1 default for a missing
                // extra are ignored.
                int state = intent.getIntExtra("state", -1);
                if (state == 1 && balancerSwitch.isChecked()) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 15, 0);
                }
            }
        }
    }

    /**
     * fromUser is not checked, so equalizerReady alone keeps programmatic setProgress calls from
     * changing the equalizer before setup finishes.
     */
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        if (equalizer != null) {
            // ignore changes until the saved preset has been applied
            if (!equalizerReady) return;

            // Maps progress back to a band level, e.g. with range -1500 to 1500, progress 75 gives
            // 75 * 3000 / 100 - 1500 = 750 millibels.
            int progressLevel = progress * (maxLevel - minLevel) / 100 + minLevel;
            for (int i = 0; i < bandCount; i++) {
                if (bandSeekBars[i] == seekBar) {
                    equalizer.setBandLevel((short) i, (short) progressLevel);

                    // persist the new band levels
                    persistSliders();
                    break;
                }
            }
        }
    }

    /**
     * Touching any band slider switches the selection to Custom before the drag's progress changes
     * arrive, so persistSliders sees the custom position and saves the sliders.
     */
    public void onStartTrackingTouch(final SeekBar seekBar) {
        presetSpinner.setSelection(presetNames.size() - 1);
        presetPosition = presetNames.size() - 1;
    }

    public void onStopTrackingTouch(final SeekBar seekBar) {}

    /**
     * Writes spinnerpos on every call, but writes the slider keys only in Custom mode while
     * suppressSave is false, so built-in presets never overwrite the saved custom curve.
     */
    public final void persistSliders() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Keep a flag if needed
        preferences.edit().putBoolean("initial", true).apply();

        // Always mark current mode in shared prefs
        preferences.edit().putInt("spinnerpos", presetPosition).apply();

        // Only persist custom sliders when in Custom mode
        if (presetPosition == presetNames.size() - 1 && !suppressSave) {
            SliderPrefs.save(maxLevel, minLevel, equalizer.getBandLevel((short) 0) * 100, 50, preferences.edit(), "slider0");
            SliderPrefs.save(maxLevel, minLevel, equalizer.getBandLevel((short) 1) * 100, 50, preferences.edit(), "slider1");
            SliderPrefs.save(maxLevel, minLevel, equalizer.getBandLevel((short) 2) * 100, 50, preferences.edit(), "slider2");
            SliderPrefs.save(maxLevel, minLevel, equalizer.getBandLevel((short) 3) * 100, 50, preferences.edit(), "slider3");
            SliderPrefs.save(maxLevel, minLevel, equalizer.getBandLevel((short) 4) * 100, 50, preferences.edit(), "slider4");
        }
    }

    /**
     * Hides all five effect screens.
     */
    public final void hideAllScreens() {
        offScreenLayout.setVisibility(View.GONE);
        movieScreenLayout.setVisibility(View.GONE);
        musicScreenLayout.setVisibility(View.GONE);
        gameScreenLayout.setVisibility(View.GONE);
        userScreenLayout.setVisibility(View.GONE);
    }

    public static class TabUtils {
        /**
         * The TabLayout's first child is taken as the tab strip; its child views are enabled or
         * disabled one by one, and nothing happens for a null layout or one with no ViewGroup
         * child.
         */
        public static void setTabsEnabled(TabLayout tabs, Boolean enabled) {
            ViewGroup tabStrip = tabs == null
                    ? null
                    : tabs.getChildCount() > 0 && tabs.getChildAt(0) instanceof ViewGroup
                    ? (ViewGroup) tabs.getChildAt(0) : null;
            if (tabStrip == null) return;
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);
                if (tabView != null) {
                    tabView.setEnabled(enabled);
                }
            }
        }
    }

    /**
     * Each helper reloads the default preferences first because onResume reassigns the shared
     * field to another file; an unset boolean reads as false.
     */
    public final boolean getBooleanPref(String key) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(key, false);
    }

    public final void setBooleanPref(String key, boolean checked) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putBoolean(key, checked).apply();
    }

    public final int getIntPref(String key) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // An unset int reads as 1, not 0, which is why the loudness level tab starts at index 1.
        return preferences.getInt(key, 1);
    }
}
