package org.quanoro.android.musicfx;

import android.media.audiofx.Equalizer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * A device's equalizer, where Robolectric's has a level range of 0..0 and no presets: 5 bands of
 * -1500..1500 millibels, the usual centre frequencies, and presets that set their band levels.
 */
@Implements(Equalizer.class)
public class DeviceEqualizer extends ShadowEqualizer {
  static final String[] PRESETS = {"Normal", "Bass", "Vocal"};
  static final short[][] LEVELS = {{300, 0, 0, 0, 300}, {900, 600, 0, 0, 0}, {-300, 0, 600, 600, 0}};
  private static final int[] CENTER_FREQ = {60000, 230000, 910000, 3600000, 14000000};

  @Override
  protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer key) {
    ByteBuffer param = key.duplicate().order(ByteOrder.nativeOrder());
    int id = param.getInt(0);
    int index = param.capacity() >= 8 ? param.getInt(4) : 0;
    ByteBuffer value = ByteBuffer.allocate(32).order(ByteOrder.nativeOrder());
    switch (id) {
      case 1: // level range
        return Optional.of(value.putShort((short) -1500).putShort((short) 1500).flip());
      case 2: // band level: flat
      case 6: // current preset: the first
        return Optional.of(value.putShort((short) 0).flip());
      case 3: // centre frequency of a band
        return Optional.of(value.putInt(CENTER_FREQ[index]).flip());
      case 7: // number of presets
        return Optional.of(value.putShort((short) PRESETS.length).flip());
      case 8: // preset name
        return Optional.of(value.put(PRESETS[index].getBytes(StandardCharsets.ISO_8859_1)).flip());
      default:
        return super.getDefaultParameter(key);
    }
  }

  @Implementation
  @Override
  protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
    int result = super.native_setParameter(psize, param, vsize, value);
    ByteBuffer p = ByteBuffer.wrap(param).order(ByteOrder.nativeOrder());
    if (p.getInt(0) == 6) { // current preset: its band levels
      short preset = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0);
      for (int band = 0; band < 5; band++) {
        byte[] bandParam = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putInt(2).putInt(band).array();
        byte[] level = ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(LEVELS[preset][band]).array();
        super.native_setParameter(8, bandParam, 2, level);
      }
    }
    return result;
  }
}
