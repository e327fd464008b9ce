package unnamed;

/** A one-argument function; the result is usually {@link Done#INSTANCE}. */
public interface Callback {
    Object invoke(Object value);
}
