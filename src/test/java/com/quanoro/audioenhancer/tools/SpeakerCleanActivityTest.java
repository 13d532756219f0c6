/*
 * Tests the audioenhancer SpeakerCleanActivity. One test registers the bundled tone with the
 * shadow media player, toggles the switch, and checks that playback starts, stops and rewinds to
 * 0. The other test closes the screen through the full lifecycle and checks that its player was
 * released.
 */
package com.quanoro.audioenhancer.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.DeviceSetup;
import org.quanoro.android.musicfx.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SpeakerCleanActivityTest {
  @Test
  public void playsTheToneAndStops() {
    Uri tone = Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName()
        + "/" + R.raw.speaker_clean);
    // The tone's Uri is registered with a 30000 ms duration and no preparation delay, so the
    // shadow player can prepare it.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), tone),
        new ShadowMediaPlayer.MediaInfo(30000, 0));
    DeviceSetup.providers();
    SpeakerCleanActivity activity = Robolectric.buildActivity(SpeakerCleanActivity.class).setup().get();
    activity.speakerCleanSwitch.setChecked(true);
    assertTrue(activity.mediaPlayer.isPlaying());
    activity.speakerCleanSwitch.setChecked(false);
    assertFalse(activity.mediaPlayer.isPlaying());
    // Idling runs work posted after the stop; the position must then read 0.
    ShadowLooper.idleMainLooper();
    assertEquals(0, activity.mediaPlayer.getCurrentPosition());
  }

  @Test
  public void closingTheScreenReleasesThePlayer() {
    DeviceSetup.providers();
    ActivityController<SpeakerCleanActivity> controller = Robolectric.buildActivity(SpeakerCleanActivity.class).setup();
    // The player is read before the screen is destroyed, so the same object can be checked
    // afterwards.
    MediaPlayer player = controller.get().mediaPlayer;
    controller.pause().stop().destroy();
    // END is the state after release(), so closing the screen must release the player and not only
    // stop it.
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
  }
}
