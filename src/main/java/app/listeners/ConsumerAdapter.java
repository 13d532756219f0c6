package app.listeners;

import checks.KotlinChecks;
import consumers.LineWriterConsumer;
import functions.ConsumerFunction;

import java.util.function.Consumer;

/**
 * Adapts a {@link ConsumerFunction} to a Java {@link Consumer}.
 */
public final class ConsumerAdapter implements Consumer {

    /**
     * This is always a LineWriterConsumer, the only type the constructor takes, though it is
     * declared as the wider ConsumerFunction.
     */
    public final ConsumerFunction delegate;

    public ConsumerAdapter(LineWriterConsumer delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object line) {
        ConsumerFunction consumerFunction = this.delegate;
        KotlinChecks.checkParameterNotNull("$tmp0", consumerFunction);
        // Each element is passed on unchanged, with no cast and no null filtering.
        consumerFunction.invoke(line);
    }
}
