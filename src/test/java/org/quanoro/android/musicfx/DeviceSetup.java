package org.quanoro.android.musicfx;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import com.google.firebase.provider.FirebaseInitProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** What a device does before the app's first screen and Robolectric leaves out. */
public final class DeviceSetup {
  private DeviceSetup() {}

  /**
   * Robolectric creates no manifest content providers: run FirebaseInitProvider as a device does.
   * A phone also has Play services installed, with its version name.
   */
  public static void providers() {
    PackageInfo playServices = new PackageInfo();
    playServices.packageName = "com.google.android.gms";
    playServices.versionName = "24.45.33";
    Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
    Robolectric.setupContentProvider(FirebaseInitProvider.class, "org.quanoro.android.musicfx.firebaseinitprovider");
  }

  /** The system's sticky connectivity broadcast, which a screen that listens for it gets at once. */
  public static void network() {
    RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
  }
}
