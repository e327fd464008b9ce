package unnamed;

/** Reads one elementary stream of a transport stream into a track. */
public interface ElementaryStreamReader {
    void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator);

    void seek();

    void setTimestamp(int flags, long timeUs);

    void consumeData(ParsableByteArray data) throws ParserException;
}
