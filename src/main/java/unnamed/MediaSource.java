package unnamed;

/** A source of media. */
public interface MediaSource {
}
