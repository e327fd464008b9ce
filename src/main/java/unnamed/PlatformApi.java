package unnamed;

/** The platform's source of random numbers. */
public interface PlatformApi {
    /** A random int in [0, bound). */
    int nextInt(int bound);
}
