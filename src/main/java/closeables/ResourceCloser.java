package closeables;

import java.io.Closeable;
import java.io.IOException;

/** Closes a resource at the end of a use block; a close failure after an earlier one is added to it. */
public final class ResourceCloser {
    private ResourceCloser() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
