package unnamed;

/** A track group as the player currently offers it. */
public final class TrackGroupInfo {
    public final TrackGroupData trackGroup;

    public TrackGroupInfo(TrackGroupData trackGroup) {
        this.trackGroup = trackGroup;
    }
}
