package unnamed;

/** A media source within its context, which knows its duration. */
public abstract class BaseMediaSource {
    public final MediaSourceContext context;

    public BaseMediaSource(MediaSourceContext context) {
        this.context = context;
    }

    public abstract long getDurationUs();
}
