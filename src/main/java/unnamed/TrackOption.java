package unnamed;

/** One track of a group, as a row of the track menu shows it. */
public final class TrackOption {
    public final TrackGroupInfo group;
    public final int trackIndex;
    public final String label;

    public TrackOption(TrackGroupInfo group, int trackIndex, String label) {
        this.group = group;
        this.trackIndex = trackIndex;
        this.label = label;
    }
}
