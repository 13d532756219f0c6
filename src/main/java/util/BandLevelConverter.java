package util;

/**
 * Maps an equalizer band level onto the stored 0..100 slider position: the level times 100 divided
 * by the band range, plus the offset (50 = flat).
 */
public final class BandLevelConverter {
    private BandLevelConverter() {
    }

    public static int convert(int maxBandLevel, int minBandLevel, int levelTimes100, int offset) {
        return levelTimes100 / (maxBandLevel - minBandLevel) + offset;
    }
}
