package unnamed;

/** One reachability check: HTTP code, latency and whether it counts as reachable. */
public final class PingResult {
    public final int code;
    public final long latencyMs;
    public final boolean reachable;

    public PingResult(int code, long latencyMs, boolean reachable) {
        this.code = code;
        this.latencyMs = latencyMs;
        this.reachable = reachable;
    }
}
