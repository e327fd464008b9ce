package unnamed;

/** A step with no argument; the result is usually {@link Done#INSTANCE}. */
public interface Function0 {
    Object invoke();
}
