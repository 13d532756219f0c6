package consumers;

import java.io.IOException;
import java.io.Writer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Writes each line it is given, with a line break, to the writer (the bug report's logcat copy). */
public final class LineWriterConsumer implements Function1<Object, Unit> {
    public final int kind;
    public final Writer writer;

    public LineWriterConsumer(int kind, Writer writer) {
        this.kind = kind;
        this.writer = writer;
    }

    @Override
    public Unit invoke(Object line) {
        try {
            writer.write(line + "\n");
        } catch (IOException e) {
            // Passed on unchanged, so the caller's IOException handler sees it.
            throw LineWriterConsumer.<RuntimeException>rethrow(e);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
