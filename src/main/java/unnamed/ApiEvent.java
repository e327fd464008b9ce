package unnamed;

/** The result of checking a video API: {@link ApiSuccess} or one of {@link ApiFailure}. */
public class ApiEvent {
}
