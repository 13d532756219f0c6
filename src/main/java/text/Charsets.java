package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The character set text is read in when none is named. */
public final class Charsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
