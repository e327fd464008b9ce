package unnamed;

/** A source of media chunks; its duration is -9223372036854775807 (unset) until known. */
public final class ChunkSource {
    public long durationUs = -9223372036854775807L;
}
