package unnamed;

/** A boxed result: a value, or a {@link Failure}. */
public final class ErrorUtils {
    public final Object value;

    public ErrorUtils(Object value) {
        this.value = value;
    }

    /** The exception of a failed result, or null. */
    public static Throwable exceptionOf(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
