package org.quanoro.android.musicfx;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Optional;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * The audio effect engine a device has and Robolectric leaves out (its shadows answer only what the
 * effects' constructors ask): a five-band equalizer with a level range, centre frequencies and three
 * presets that move the bands, and bass boost's strength. Registered in robolectric.properties.
 */
public final class DeviceEffects {
  private DeviceEffects() {}

  /** Band levels (millibels) of the presets Normal, Classical and Rock. */
  static final String[] PRESETS = {"Normal", "Classical", "Rock"};
  static final short[][] PRESET_LEVELS = {{300, 0, 0, 0, 300}, {500, 300, -200, 400, 400}, {500, 300, -100, 300, 500}};
  private static final int[] CENTER_FREQUENCIES = {60000, 230000, 910000, 3600000, 14000000};

  static ByteBuffer key(int... params) {
    ByteBuffer key = ByteBuffer.allocate(params.length * 4);
    for (int param : params) {
      key.put(AudioEffect.intToByteArray(param));
    }
    return ByteBuffer.wrap(key.array());
  }

  private static Optional<ByteBuffer> value(byte[] bytes) {
    return Optional.of(ByteBuffer.wrap(bytes).asReadOnlyBuffer());
  }

  @Implements(Equalizer.class)
  public static class DeviceEqualizer extends ShadowEqualizer {
    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer key) {
      if (key.equals(key(Equalizer.PARAM_LEVEL_RANGE))) {
        ByteBuffer range = ByteBuffer.allocate(4).put(AudioEffect.shortToByteArray((short) -1500))
            .put(AudioEffect.shortToByteArray((short) 1500));
        return value(range.array());
      }
      if (key.equals(key(Equalizer.PARAM_GET_NUM_OF_PRESETS))) {
        return value(AudioEffect.shortToByteArray((short) PRESETS.length));
      }
      for (int i = 0; i < 5; i++) {
        if (key.equals(key(Equalizer.PARAM_BAND_LEVEL, i))) {
          return value(AudioEffect.shortToByteArray((short) 0));
        }
        if (key.equals(key(Equalizer.PARAM_CENTER_FREQ, i))) {
          return value(AudioEffect.intToByteArray(CENTER_FREQUENCIES[i]));
        }
        if (i < PRESETS.length && key.equals(key(Equalizer.PARAM_GET_PRESET_NAME, i))) {
          return value(Arrays.copyOf(PRESETS[i].getBytes(StandardCharsets.ISO_8859_1), PRESETS[i].length() + 1));
        }
      }
      return super.getDefaultParameter(key);
    }

    /** A preset sets its band levels, as the engine does. */
    @Implementation
    @Override
    protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
      if (ByteBuffer.wrap(Arrays.copyOf(param, psize)).equals(key(Equalizer.PARAM_CURRENT_PRESET))) {
        short preset = ByteBuffer.wrap(value).order(java.nio.ByteOrder.nativeOrder()).getShort();
        for (int band = 0; band < 5; band++) {
          byte[] bandKey = key(Equalizer.PARAM_BAND_LEVEL, band).array();
          super.native_setParameter(bandKey.length, bandKey, 2, AudioEffect.shortToByteArray(PRESET_LEVELS[preset][band]));
        }
      }
      return super.native_setParameter(psize, param, vsize, value);
    }
  }

  @Implements(BassBoost.class)
  public static class DeviceBassBoost extends ShadowAudioEffect {
    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer key) {
      if (key.equals(key(BassBoost.PARAM_STRENGTH))) {
        return value(AudioEffect.shortToByteArray((short) 0));
      }
      return super.getDefaultParameter(key);
    }
  }
}
