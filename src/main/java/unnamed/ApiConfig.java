package unnamed;

import java.util.ArrayList;

/** A parsed subscription response: the request latency, its API resources and its config override. */
public final class ApiConfig {
    public final long latencyMs;
    public final ArrayList apis;
    public final MainConfig config;

    public ApiConfig(long latencyMs, ArrayList apis, MainConfig config) {
        this.latencyMs = latencyMs;
        this.apis = apis;
        this.config = config;
    }
}
