/*
 * Robolectric tests of the smaller screens: about, bug report, speaker clean, the plus and store
 * pages, and the upgrade prompt. Most checks go through clickOpens, which clicks a view and
 * returns either the data URI of the started intent or, when there is none, its target class, so
 * links and screen changes compare as plain strings. The shake helper stores shake_report,
 * registers an accelerometer on the shadow sensor manager, starts the speaker clean screen and
 * sends one reading to the registered listeners.
 */
package com.quanoro.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import com.google.android.material.materialswitch.MaterialSwitch;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.DeviceSetup;
import org.quanoro.android.musicfx.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void providers() {
    DeviceSetup.providers();
  }

  private static <T extends Activity> T start(Class<T> type) {
    return Robolectric.buildActivity(type).setup().get();
  }

  /** Clicks the view and returns the address of the page (or the class of the screen) it opened. */
  private static String clickOpens(Activity activity, int id) {
    activity.findViewById(id).performClick();
    // Each call consumes one recorded start, so successive calls on the same activity see the
    // results of successive clicks.
    Intent next = shadowOf(activity).getNextStartedActivity();
    // If the click started nothing, next is null and this line throws a NullPointerException.
    return next.getData() != null ? next.getData().toString() : next.getComponent().getClassName();
  }

  @Test
  public void aboutLinksOpenTheirPages() {
    AboutActivity about = start(AboutActivity.class);
    assertEquals("Cold Lake 161.12", ((TextView) about.findViewById(R.id.text_version_name)).getText().toString());
    assertEquals(View.VISIBLE, about.findViewById(R.id.whatsapp_qr).getVisibility());
    assertEquals("https://wa.me/+15555550100", clickOpens(about, R.id.whatsapp));
    assertEquals("https://www.x.com/@exampledev", clickOpens(about, R.id.x));
    assertEquals("https://www.threads.net/@exampledev", clickOpens(about, R.id.threads));
    assertEquals("https://www.instagram.com/exampledev", clickOpens(about, R.id.instagram));
    assertEquals("https://www.facebook.com/exampledev", clickOpens(about, R.id.facebook));
    assertEquals("https://www.youtube.com/@exampledev", clickOpens(about, R.id.youtube));
    assertEquals(BugReportActivity.class.getName(), clickOpens(about, R.id.bug_report));
  }

  @Test
  public void bugReportNeedsMoreThan100CharactersThenSavesTheLogAndMails() {
    // A mail app that handles ACTION_SENDTO with the mailto scheme is registered first, so the
    // report's mail intent has an activity to resolve to.
    IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
    mail.addCategory(Intent.CATEGORY_DEFAULT);
    mail.addDataScheme("mailto");
    ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, mail);

    BugReportActivity report = start(BugReportActivity.class);
    TextView box = report.findViewById(R.id.msg_box);
    View send = report.findViewById(R.id.send_report);
    long now = android.os.SystemClock.uptimeMillis();
    // A raw down-and-up touch pair is used here instead of performClick, which ignores the
    // clickable flag. Going through the touch path lets an unclickable view refuse the press.
    send.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
    send.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1f, 1f, 0));
    shadowOf(Looper.getMainLooper()).idle();
    // With an empty box the touch starts nothing.
    assertNull(shadowOf(report).getNextStartedActivity());
    box.setText("Crash");
    // The counter shows the text length over 100, and at 5 characters the send view is made
    // unclickable and dimmed to half alpha.
    assertEquals("Characters: 5/100", ((TextView) report.findViewById(R.id.counter)).getText().toString());
    assertFalse(send.isClickable());
    assertEquals(0.5f, send.getAlpha(), 0f);

    // The sentence is 47 characters long including its trailing space, so three copies make 141,
    // above the limit of 100.
    String text = "The equalizer stops when the screen turns off. ".repeat(3);
    box.setText(text);
    assertTrue(send.isClickable());
    send.performClick();

    // The saved log is looked up by its file name prefix in the public Downloads directory, and
    // exactly one such file must exist.
    File[] logs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        .listFiles((dir, name) -> name.startsWith("SoundWave2_logcat_"));
    assertEquals(1, logs.length);
    Intent sent = shadowOf(report).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, sent.getAction());
    assertEquals("MusicFX Crash Report", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    String body = sent.getStringExtra(Intent.EXTRA_TEXT);
    // The mail body starts with the typed text, and device details follow it, including the
    // services version.
    assertTrue(body.startsWith(text));
    assertTrue(body.contains("Google Play Services Version: 24.45.33"));
  }

  /** Sends one strong shake through the sensor manager; returns the screen it opened, if any. */
  private Intent shake(boolean shakeReport) {
    // commit writes synchronously, so the flag is stored before the screen starts.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("shake_report", shakeReport).commit();
    SensorManager sensors = (SensorManager) app.getSystemService(Application.SENSOR_SERVICE);
    ShadowSensorManager shadowSensors = shadowOf(sensors);
    // The accelerometer is added before the screen starts, so it already exists while the screen
    // is being set up.
    shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    SpeakerCleanActivity screen = start(SpeakerCleanActivity.class);
    Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    // Only the x axis is non-zero, so 30 is the whole size of this reading.
    shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {30f, 0f, 0f}).build());
    return shadowOf(screen).getNextStartedActivity();
  }

  @Test
  public void shakeOpensTheBugReportWhenShakeReportIsOn() {
    assertEquals(BugReportActivity.class.getName(), shake(true).getComponent().getClassName());
  }

  @Test
  public void shakeDoesNothingWhenShakeReportIsOff() {
    // With the flag off, the same shake starts nothing, so no next started activity exists.
    assertNull(shake(false));
  }

  @Test
  public void speakerCleanPlaysTheToneAndStopsByItself() {
    // The tone keeps the number the code plays it by.
    assertEquals("speaker_clean", app.getResources().getResourceEntryName(2131886082));
    Uri tone = Uri.parse("android.resource://" + app.getPackageName() + "/2131886082");
    // Robolectric's media player needs MediaInfo registered for this exact data source. A duration
    // of 30000 ms with no preparation delay lets it play.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), new ShadowMediaPlayer.MediaInfo(30000, 0));

    org.robolectric.android.controller.ActivityController<SpeakerCleanActivity> screen =
        Robolectric.buildActivity(SpeakerCleanActivity.class).setup();
    SpeakerCleanActivity clean = screen.get();
    MaterialSwitch button = clean.findViewById(R.id.speaker_clean_btn);
    // Checking the switch starts looping playback.
    button.setChecked(true);
    assertTrue(clean.mediaPlayer.isPlaying());
    assertTrue(clean.mediaPlayer.isLooping());
    // Advancing 29 seconds and then one more shows that playback stops by itself between 29 and 30
    // seconds, with the switch unchecked again.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
    assertTrue(clean.mediaPlayer.isPlaying());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(clean.mediaPlayer.isPlaying());
    assertFalse(button.isChecked());
    // Tearing the screen down releases the player, which leaves its shadow in the END state.
    screen.pause().stop().destroy();
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(clean.mediaPlayer).getState());
  }

  @Test
  public void storeButtonsOpenTheirStorePages() {
    // Each store button must open the store page whose URL ends in its target package id.
    String store = "https://play.google.com/store/apps/details?id=";
    PlusActivity plus = start(PlusActivity.class);
    assertEquals(store + "com.quanoro.musicfxpro", clickOpens(plus, R.id.upgrade));
    assertEquals(store + "com.quanoro.plus", clickOpens(plus, R.id.quanoro_plus));
    SoundWavePlusActivity soundWave = start(SoundWavePlusActivity.class);
    assertEquals(store + "com.quanoro.musicfxpro", clickOpens(soundWave, R.id.upgrade));
    assertEquals(store + "com.quanoro.android.musicfx", clickOpens(soundWave, R.id.upgrade2));
    assertEquals(store + "com.quanoro.gamesound.paid", clickOpens(soundWave, R.id.upgrade3));
    assertEquals(store + "com.quanoro.plus", clickOpens(soundWave, R.id.quanoro_plus));
  }

  @Test
  public void upgradePlusGoesOnToTheStoreOrClosesToTheMainScreen() {
    UpgradePlusActivity upgrade = start(UpgradePlusActivity.class);
    // The upgrade button moves on to the plus page and closes the prompt. The close button goes to
    // the main screen and also finishes the prompt.
    assertEquals(SoundWavePlusActivity.class.getName(), clickOpens(upgrade, R.id.upgrade));
    assertTrue(upgrade.isFinishing());
    UpgradePlusActivity close = start(UpgradePlusActivity.class);
    assertEquals(MainActivity.class.getName(), clickOpens(close, R.id.close));
    assertTrue(close.isFinishing());
  }
}
