package org.quanoro.android.musicfx;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import com.google.firebase.provider.FirebaseInitProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** What a device does before the app's first screen and Robolectric leaves out. */
public final class DeviceSetup {
  private DeviceSetup() {}

  /**
   * Robolectric creates no manifest content providers: run FirebaseInitProvider as a device does.
   * A phone also has Play services installed, with its version name. The app's online checks
   * (AsyncTask) run their work as soon as they start and post their answer to the main looper, so
   * the looper's idling sees it; a test may give them its own executor.
   */
  public static void providers() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    PackageInfo playServices = new PackageInfo();
    playServices.packageName = "com.google.android.gms";
    playServices.versionName = "24.45.33";
    Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
    Robolectric.setupContentProvider(FirebaseInitProvider.class, "org.quanoro.android.musicfx.firebaseinitprovider");
  }

  /** A package is installed on the device. */
  public static void install(String packageName) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
  }

  /**
   * The system's sticky connectivity broadcast, online (the device's default network) or offline,
   * which a screen that listens for it gets at once.
   */
  public static void network(boolean online) {
    Application app = RuntimeEnvironment.getApplication();
    if (!online) {
      Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
    app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    ShadowLooper.idleMainLooper();
  }
}
