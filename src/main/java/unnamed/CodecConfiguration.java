package unnamed;

/** What a {@link ChunkSourceFactory} needs to create a {@link PlayerRenderer}. */
public final class CodecConfiguration {
}
