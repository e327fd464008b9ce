package unnamed;

/** A video API that failed its check. */
public final class ApiFailure extends ApiEvent {
    public static final ApiFailure INVALID = new ApiFailure();
    public static final ApiFailure NO_VIDEO = new ApiFailure();

    private ApiFailure() {
    }
}
