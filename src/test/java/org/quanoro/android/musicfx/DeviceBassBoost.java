package org.quanoro.android.musicfx;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import java.nio.ByteBuffer;
import java.util.Optional;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

/**
 * The bass boost of a device, for Robolectric (robolectric.properties), whose own shadow answers no
 * strength: it starts at 0; what the app sets is kept by the shadow and read back.
 */
@Implements(BassBoost.class)
public class DeviceBassBoost extends ShadowAudioEffect {
  @Override
  protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
    if (parameter.equals(ByteBuffer.wrap(AudioEffect.intToByteArray(BassBoost.PARAM_STRENGTH)))) {
      return Optional.of(ByteBuffer.wrap(AudioEffect.shortToByteArray((short) 0)));
    }
    return super.getDefaultParameter(parameter);
  }
}
