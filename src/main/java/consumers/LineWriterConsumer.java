package consumers;

import functions.ConsumerFunction;

import java.io.IOException;
import java.io.Writer;

/** Writes each line it is given, with a line break, to the writer (the bug report's logcat copy). */
public final class LineWriterConsumer implements ConsumerFunction {
    public final int kind;
    public final Writer writer;

    public LineWriterConsumer(int kind, Writer writer) {
        this.kind = kind;
        this.writer = writer;
    }

    @Override
    public void invoke(Object line) {
        try {
            writer.write(line + "\n");
        } catch (IOException e) {
            // Passed on unchanged, so the caller's IOException handler sees it.
            throw LineWriterConsumer.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
