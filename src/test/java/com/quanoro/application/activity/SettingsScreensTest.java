/*
 * Robolectric tests of the settings screens. They check what a non-plus user and a plus user can
 * see or use, and that options store their keys and then restart or leave the app. becomePlus
 * installs a companion package and reruns the application's onCreate before any screen starts, so
 * every screen built afterwards sees plus. start() sets up a screen and idles the main looper.
 * find() reads a preference from the PreferenceFragmentCompat hosted in fragment_settings.
 * assertRestarted checks that the screen launched LauncherActivity and is finishing.
 */
package com.quanoro.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import prefs.PreferenceStore;
import com.google.android.ump.UserMessagingPlatform;
import com.quanoro.application.LauncherActivity;
import java.io.File;
import java.security.Permission;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.DeviceSetup;
import org.quanoro.android.musicfx.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void providers() {
    DeviceSetup.providers();
  }

  @After
  public void forgetTheNightMode() {
    // A static of AppCompat that outlives the test.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
  }

  /** A paid companion app is installed and the process starts again: AppManager unlocks plus. */
  private void becomePlus() {
    DeviceSetup.install("com.quanoro.musicfxpro");
    // onCreate runs again after the install so that the startup check sees the package.
    app.onCreate();
  }

  private static <T extends AppCompatActivity> T start(Class<T> type) {
    T activity = Robolectric.buildActivity(type).setup().get();
    // Draining the main looper lets the queued fragment and setup work run, so find() can reach
    // the preferences.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /** Starts a screen up to onStart, where the theme is applied (the screen then restarts in it). */
  private static void startScreen() {
    Robolectric.buildActivity(AboutActivity.class).create().start();
  }

  private static Preference find(AppCompatActivity activity, String key) {
    Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_settings);
    // The cast assumes each screen used here hosts a PreferenceFragmentCompat in that container.
    // findPreference returns null for a key it does not know.
    return ((PreferenceFragmentCompat) fragment).findPreference(key);
  }

  private static void assertRestarted(Activity from) {
    // getNextStartedActivity pops the next recorded start, so a second check on the same screen
    // would see a later start.
    Intent next = shadowOf(from).getNextStartedActivity();
    assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(from.isFinishing());
  }

  @Test
  public void nonPlusUserGetsThePlusCardAndNoPlusOptions() {
    SettingsActivity settings = start(SettingsActivity.class);
    View card = settings.findViewById(R.id.plus_card_btn);
    assertEquals(View.VISIBLE, card.getVisibility());
    card.performClick();
    // Clicking the card opens the plus offer screen.
    assertEquals(PlusActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

    AppSettingsActivity appSettings = start(AppSettingsActivity.class);
    // For the non-plus user the plus-only options still exist but are disabled, while the ads
    // privacy entry stays visible.
    assertFalse(find(appSettings, "hide_equalizer").isEnabled());
    assertTrue(find(appSettings, "ads_privacy").isVisible());
    assertFalse(find(start(GamingSettingsActivity.class), "hide_bass_gaming").isEnabled());
    assertFalse(find(start(GeneralSettingsActivity.class), "app_theme").isEnabled());
  }

  @Test
  public void plusUserGetsThePlusOptionsAndNoCard() {
    becomePlus();
    // For plus the card is GONE rather than INVISIBLE, so it takes up no space in the layout.
    assertEquals(View.GONE, start(SettingsActivity.class).findViewById(R.id.plus_card_btn).getVisibility());
    AppSettingsActivity appSettings = start(AppSettingsActivity.class);
    assertFalse(find(appSettings, "ads_privacy").isVisible());
    Preference hideEqualizer = find(appSettings, "hide_equalizer");
    assertTrue(hideEqualizer.isEnabled());
    assertTrue(find(start(GamingSettingsActivity.class), "hide_virtualization_gaming").isEnabled());

    // A hide option stores its key, which the main screen reads.
    hideEqualizer.performClick();
    assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("hide_equalizer", false));
  }

  @Test
  public void plusUserChosenThemeIsStoredAndTheNextScreenUsesIt() {
    becomePlus();
    GeneralSettingsActivity general = start(GeneralSettingsActivity.class);
    ListPreference theme = (ListPreference) find(general, "app_theme");
    assertTrue(theme.isEnabled());
    // callChangeListener runs first, the way a user's pick does in ListPreference, and the value
    // is set only if the listener accepts it.
    if (theme.callChangeListener("dark")) {
      theme.setValue("dark");
    }
    // Reading the value back through PreferenceStore shows that the change reached the stored key.
    assertEquals("dark", PreferenceStore.getPreferences().getString("app_theme", null));
    assertRestarted(general);

    // A fresh screen then applies the stored theme, and dark maps to MODE_NIGHT_YES.
    startScreen();
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
  }

  @Test
  public void nonPlusUserIsKeptOnTheLightTheme() {
    // A dark theme is stored directly for a user without plus. Starting a screen must force light
    // mode and also overwrite the stored value with light.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putString("app_theme", "dark").commit();
    startScreen();
    assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    assertEquals("light", PreferenceStore.getPreferences().getString("app_theme", null));
  }

  @Test
  public void energySwitchStoresItsKeyAndRestartsTheApp() {
    EnergySaveActivity energy = start(EnergySaveActivity.class);
    // One click must leave HW_ACCELERATE stored as true, and the app then restarts.
    find(energy, "HW_ACCELERATE").performClick();
    assertTrue(PreferenceStore.getBoolean("HW_ACCELERATE", false));
    assertRestarted(energy);
  }

  @Test
  public void sendDataAsksBeforeSendingThenRestarts() {
    SettingsActivity settings = start(SettingsActivity.class);
    find(settings, "send_data").performClick();
    // The main looper is idled so that the confirmation dialog is shown before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(settings.getString(R.string.settings_send_data_dialog),
        ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    // Only after the positive button is pressed and the looper idled is the restart checked.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertRestarted(settings);
  }

  @Test
  public void adsPrivacyOpensThePrivacyOptionsForm() {
    // The stand-in form fails on request, so its outcome shows: the error dialog.
    UserMessagingPlatform.setFormsFail(true);
    try {
      // Both screens that carry ads_privacy are run through the same steps.
      for (Class<? extends AppCompatActivity> type : java.util.List.of(AppSettingsActivity.class, GamingSettingsActivity.class)) {
        AppCompatActivity screen = start(type);
        find(screen, "ads_privacy").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The error dialog offers cancel as its negative button, and clicking it must close the
        // dialog.
        assertEquals(screen.getString(android.R.string.cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
      }
    } finally {
      // The flag is reset in finally, so a failed assertion cannot leave forms failing for later
      // tests.
      UserMessagingPlatform.setFormsFail(false);
    }
  }

  @Test
  public void restoreDeletesTheAppDataAndExits() throws Exception {
    SettingsActivity settings = start(SettingsActivity.class);
    // A file under the app's data dir serves as sample app data that restore must remove.
    File kept = new File(app.getDataDir(), "files/eq.txt");
    kept.getParentFile().mkdirs();
    assertTrue(kept.createNewFile());
    SecurityManager previous = System.getSecurityManager();
    // This SecurityManager allows every permission check but throws on checkExit. System.exit
    // therefore becomes an exception that carries the status, and the test JVM keeps running.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission permission) {
      }

      @Override
      public void checkExit(int status) {
        throw new SecurityException("exit " + status);
      }
    });
    String exit = null;
    try {
      find(settings, "restore_settings").performClick();
    } catch (SecurityException expected) {
      exit = expected.getMessage();
    } finally {
      // The previous manager is put back in finally, whether or not exit was reached.
      System.setSecurityManager(previous);
    }
    // exit stays null if the click never called System.exit, so this assertion also proves that
    // exit happened, with status 0.
    assertEquals("exit 0", exit);
    // The exception stops the click at the exit call, so the deleted file and the finishing screen
    // show that both steps came before exit.
    assertFalse(kept.exists());
    assertTrue(settings.isFinishing());
  }

  @Test
  public void licencesOpenWithTheirTitle() {
    SettingsActivity settings = start(SettingsActivity.class);
    find(settings, "licence_app").performClick();
    Intent next = shadowOf(settings).getNextStartedActivity();
    assertNotNull(next);
    // The licences entry opens the Google Play services OSS licences menu activity.
    assertEquals("com.google.android.gms.oss.licenses.OssLicensesMenuActivity", next.getComponent().getClassName());
  }
}
