package org.quanoro.android.musicfx;

import com.google.firebase.provider.FirebaseInitProvider;
import org.robolectric.Robolectric;

/** What a device does before the app's first screen and Robolectric leaves out. */
public final class DeviceSetup {
  private DeviceSetup() {}

  /** Robolectric creates no manifest content providers: run FirebaseInitProvider as a device does. */
  public static void providers() {
    Robolectric.setupContentProvider(FirebaseInitProvider.class, "org.quanoro.android.musicfx.firebaseinitprovider");
  }
}
