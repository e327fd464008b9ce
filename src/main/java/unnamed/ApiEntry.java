package unnamed;

/** One video API resource: its name, URL, description, the subscription it came from, and its last check. */
public final class ApiEntry {
    public final String name;
    public final String url;
    public final String text;
    public final String sourceUrl;
    public Boolean valid;
    public long latencyMs;

    public ApiEntry(String name, String url, String text, String sourceUrl, Boolean valid, long latencyMs) {
        this.name = name;
        this.url = url;
        this.text = text;
        this.sourceUrl = sourceUrl;
        this.valid = valid;
        this.latencyMs = latencyMs;
    }
}
