package unnamed;

/** Where media sources live. */
public final class MediaSourceContext {
}
