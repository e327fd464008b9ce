package unnamed;

/** Identifies one player for media metrics; it is also the lock for its session id. */
public final class PlayerId {
    public final SessionIdHolder sessionIdHolder = new SessionIdHolder();
}
