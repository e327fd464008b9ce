package unnamed;

/** Hands out track ids: the first id, then each next one {@code increment} higher, with a format id. */
public final class TrackIdGenerator {
    private static final int ID_UNSET = Integer.MIN_VALUE;

    public final int firstTrackId;
    public final int increment;
    public int trackId = ID_UNSET;
    public String formatId;

    public TrackIdGenerator(int firstTrackId, int increment) {
        this.firstTrackId = firstTrackId;
        this.increment = increment;
    }

    public void generateNewId() {
        trackId = trackId == ID_UNSET ? firstTrackId : trackId + increment;
        formatId = Integer.toString(trackId);
    }

    /** Throws if no id was generated yet. */
    public void maybeThrowUninitializedError() {
        if (trackId == ID_UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
