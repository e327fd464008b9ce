package unnamed;

/** A media item's request metadata; the app sets none. */
public final class RequestInfo {
    public static final RequestInfo EMPTY = new RequestInfo();
}
