package unnamed;

/** One episode of a line: its label and URL. */
public final class PlayUrl {
    public final String label;
    public final String url;

    public PlayUrl(String label, String url) {
        this.label = label;
        this.url = url;
    }
}
