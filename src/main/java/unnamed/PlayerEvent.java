package unnamed;

/** An event offered to a {@link PlayerHost}. */
public final class PlayerEvent {
}
