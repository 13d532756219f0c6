package app.listeners;

import checks.KotlinChecks;
import consumers.LineWriterConsumer;
import kotlin.jvm.functions.Function1;

import java.util.function.Consumer;

/**
 * Adapts a {@link Function1} to a Java {@link Consumer}.
 */
public final class ConsumerAdapter implements Consumer {

    /**
     * This is always a LineWriterConsumer, the only type the constructor takes, though it is
     * declared as the wider Function1.
     */
    public final Function1 delegate;

    public ConsumerAdapter(LineWriterConsumer delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object line) {
        Function1 consumerFunction = this.delegate;
        KotlinChecks.checkNotNullParameter("$tmp0", consumerFunction);
        // Each element is passed on unchanged, with no cast and no null filtering.
        consumerFunction.invoke(line);
    }
}
