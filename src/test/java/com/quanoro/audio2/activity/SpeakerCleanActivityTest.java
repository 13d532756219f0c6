/*
 * Tests the audio2 SpeakerCleanActivity's switch. The bundled tone is registered with the shadow
 * media player, and then checking the switch must play it in a loop. Unchecking it must stop the
 * player.
 */
package com.quanoro.audio2.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import com.google.android.material.switchmaterial.SwitchMaterial;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quanoro.android.musicfx.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SpeakerCleanActivityTest {
  @Test
  public void theSwitchPlaysTheToneInALoopUntilTurnedOff() {
    // The device's media framework knows the bundled tone (30 s).
    Uri tone = Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.speaker_clean);
    // The shadow player needs MediaInfo registered for a data source before using it;
    // MediaInfo(30000, 0) gives a 30000 ms duration and no preparation delay.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), tone),
        new ShadowMediaPlayer.MediaInfo(30000, 0));
    SpeakerCleanActivity activity = Robolectric.buildActivity(SpeakerCleanActivity.class).setup().get();
    SwitchMaterial clean = (SwitchMaterial) activity.binding.primaryView;
    // Checking the switch must start playback with looping turned on.
    clean.setChecked(true);
    assertTrue(activity.mediaPlayer.isPlaying());
    assertTrue(activity.mediaPlayer.isLooping());
    // Unchecking must stop rather than pause, so the shadow's state has to end as STOPPED.
    clean.setChecked(false);
    assertFalse(activity.mediaPlayer.isPlaying());
    assertTrue(shadowOf(activity.mediaPlayer).getState() == ShadowMediaPlayer.State.STOPPED);
  }
}
