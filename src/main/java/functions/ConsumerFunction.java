package functions;

/** A function of one value whose result is not used (the body of a forEach). */
public interface ConsumerFunction {
    void invoke(Object value);
}
