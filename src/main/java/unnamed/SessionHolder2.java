package unnamed;

/** Identifies one player for media metrics; it is also the lock for its session id. */
public final class SessionHolder2 {
    public final SessionIdHolder sessionIdHolder = new SessionIdHolder();
}
