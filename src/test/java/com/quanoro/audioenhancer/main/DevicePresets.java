/*
 * Shadows Equalizer on top of DeviceEqualizer. Every parameter write passes to the parent first. A
 * write of the current preset is then followed by five band-level writes taken from LEVELS, so
 * band levels read after a preset is chosen hold that preset's values.
 */
package com.quanoro.audioenhancer.main;

import android.media.audiofx.Equalizer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.quanoro.android.musicfx.DeviceEqualizer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's equalizer whose presets also set their band levels, as a device's do. */
@Implements(Equalizer.class)
public class DevicePresets extends DeviceEqualizer {
  /** Band levels of presets 0 to 2 in millibels; the others are flat. */
  static final short[][] LEVELS = {{300, 0, 0, 0, 300}, {900, 600, 0, 0, 0}, {-300, 0, 600, 600, 0}};

  @Implementation
  @Override
  protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
    int result = super.native_setParameter(psize, param, vsize, value);
    // Parameters arrive as byte arrays in native order, and the first int holds the parameter id.
    if (ByteBuffer.wrap(param).order(ByteOrder.nativeOrder()).getInt(0) == Equalizer.PARAM_CURRENT_PRESET) {
      short preset = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0);
      for (int band = 0; band < 5; band++) {
        // Presets at or past LEVELS.length set every band to 0; for example, preset 1 sets band 0
        // to 900 and band 1 to 600.
        short level = preset < LEVELS.length ? LEVELS[preset][band] : 0;
        // Each band write follows the same layout: an 8-byte key made of PARAM_BAND_LEVEL and the
        // band index, then a 2-byte short level; only the preset write's result is returned.
        super.native_setParameter(8, ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putInt(Equalizer.PARAM_BAND_LEVEL).putInt(band).array(),
            2, ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(level).array());
      }
    }
    return result;
  }
}
