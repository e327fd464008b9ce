package unnamed;

/** A group of tracks of one type (audio, video, text) that the player can choose from. */
public final class TrackGroupData {
    public final int type;

    public TrackGroupData(int type) {
        this.type = type;
    }
}
