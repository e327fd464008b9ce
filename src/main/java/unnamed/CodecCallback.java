package unnamed;

/** Told about a {@link PlayerRenderer}'s codec events. */
public interface CodecCallback {
}
