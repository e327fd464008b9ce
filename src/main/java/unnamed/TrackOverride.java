package unnamed;

import java.util.List;

/** Pins a track group to the tracks at the given indices. */
public final class TrackOverride {
    public final TrackGroupData group;
    public final List trackIndices;

    public TrackOverride(TrackGroupData group, List trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
