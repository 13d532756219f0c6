package org.quanoro.android.musicfx;

import android.content.Intent;
import android.net.ConnectivityManager;
import com.google.firebase.provider.FirebaseInitProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What a device does before the app's first screen and Robolectric leaves out. */
public final class DeviceSetup {
  private DeviceSetup() {}

  /** Robolectric creates no manifest content providers: run FirebaseInitProvider as a device does. */
  public static void providers() {
    Robolectric.setupContentProvider(FirebaseInitProvider.class, "org.quanoro.android.musicfx.firebaseinitprovider");
  }

  /** The system's sticky connectivity broadcast, which a screen that listens for it gets at once. */
  public static void network() {
    RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
  }
}
