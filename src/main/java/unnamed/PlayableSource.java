package unnamed;

/** A media source that can be prepared and played. */
public interface PlayableSource {
}
