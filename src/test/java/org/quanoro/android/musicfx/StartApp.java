/*
 * Walks the app screen by screen as a first run would. After device setup it builds each activity
 * with Robolectric and lets the main looper run for the wait. It then prints and draws the view
 * tree and any showing dialog, and lists the services the activity started. The next screen is the
 * next started activity with an explicit component, taken from the activity's or the application's
 * queue. The walk stops when there is none or after ten screens, and on the setup screen it ticks
 * the EULA box and clicks complete so the walk can go on.
 */
package org.quanoro.android.musicfx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.google.android.material.slider.Slider;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the app in Robolectric as a device would, from a new install's state.
 * mvn -B test -Dtest=StartApp [-Dstart=<activity class>] [-Dwait=<seconds on each screen>]
 * The application comes from the manifest; the launcher (or the given activity) is started, and each
 * activity it starts in turn. Each screen is printed and drawn to target/screens/<n>-<Class>.png.
 * Left out of the plain test run (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Runs before any activity is built, so the first screen finds Firebase initialised and Play
    // services installed.
    DeviceSetup.providers();
    // Sent before any screen registers; because the broadcast is sticky, a receiver registered
    // later still gets it at once.
    DeviceSetup.network(true);
    String first = System.getProperty("start", "com.quanoro.application.LauncherActivity");
    long wait = Long.parseLong(System.getProperty("wait", "7"));
    File dir = new File("target/screens");
    dir.mkdirs();
    Intent intent = new Intent().setClassName(app, first);
    // Ten screens at most, so activities that keep starting each other still end the run.
    for (int n = 1; intent != null && n <= 10; n++) {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(type, intent).setup().get();
      // Advances the paused main looper's clock by wait seconds, running every post due within
      // that time, such as a splash delay shorter than the default 7.
      ShadowLooper.idleMainLooper(wait, TimeUnit.SECONDS);
      String name = n + "-" + type.getSimpleName();
      System.out.println("\n=== " + name + " (" + type.getName() + ")");
      System.out.println("title: " + activity.getTitle());
      describe(activity.getWindow().getDecorView(), "  ");
      draw(activity.getWindow().getDecorView(), new File(dir, name + ".png"));
      // The latest dialog of the whole run may come from an earlier screen; the isShowing check
      // leaves out one already dismissed.
      Dialog dialog = ShadowDialog.getLatestDialog();
      if (dialog != null && dialog.isShowing()) {
        System.out.println("dialog:");
        describe(dialog.getWindow().getDecorView(), "  ");
        draw(dialog.getWindow().getDecorView(), new File(dir, name + "-dialog.png"));
      }
      for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
        System.out.println("service started: " + service.getComponent());
      }
      if (activity.getClass().getName().equals("com.quanoro.application.activity.SetupActivity")) {
        System.out.println("agree and complete (as a new user does)");
        ((CompoundButton) activity.findViewById(R.id.check_eula)).setChecked(true);
        // Lets work posted by the checkbox change run before complete is clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.complete).performClick();
      }
      intent = shadowOf(activity).getNextStartedActivity();
      if (intent == null) intent = shadowOf(app).getNextStartedActivity();
      // An implicit intent names no class to build, so it is printed and skipped in favour of the
      // next queued one.
      while (intent != null && intent.getComponent() == null) {
        System.out.println("intent: " + intent);
        intent = shadowOf(app).getNextStartedActivity();
      }
      System.out.println("finishing: " + activity.isFinishing());
    }
  }

  /** Prints the visible texts and each control's state. */
  private static void describe(View view, String indent) {
    if (view.getVisibility() != View.VISIBLE) return;
    String state = view.isEnabled() ? "" : " (disabled)";
    // CompoundButton is a TextView, so it must be tested first or it would print without its
    // on/off state.
    if (view instanceof CompoundButton) {
      CompoundButton button = (CompoundButton) view;
      System.out.println(indent + view.getClass().getSimpleName() + " \"" + button.getText() + "\" "
          + (button.isChecked() ? "on" : "off") + state);
    } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"" + state);
    } else if (view instanceof Slider) {
      System.out.println(indent + "Slider " + ((Slider) view).getValue() + state);
    } else if (view instanceof SeekBar) {
      System.out.println(indent + "SeekBar " + ((ProgressBar) view).getProgress() + state);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), indent);
    }
  }

  private static void draw(View root, File file) throws Exception {
    // Each window is drawn at the size it was laid out at (the display's, for a screen).
    int width = root.getWidth() > 0 ? root.getWidth() : root.getResources().getDisplayMetrics().widthPixels;
    int height = root.getHeight() > 0 ? root.getHeight() : root.getResources().getDisplayMetrics().heightPixels;
    // Measuring exactly and laying out at the origin makes the view fill the whole bitmap it is
    // drawn into.
    root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, width, height);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screen: " + file);
  }
}
