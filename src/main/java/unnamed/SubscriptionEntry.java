package unnamed;

import java.util.ArrayList;

/** One subscription: its URL, its last check and the API resources it lists. */
public final class SubscriptionEntry {
    public final String url;
    public Boolean valid;
    public long latencyMs;
    public final ArrayList apis;

    public SubscriptionEntry(String url, Boolean valid, long latencyMs, ArrayList apis) {
        this.url = url;
        this.valid = valid;
        this.latencyMs = latencyMs;
        this.apis = apis;
    }
}
