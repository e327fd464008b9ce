package unnamed;

import java.util.HashMap;

/** Receives an extractor's tracks: one {@link TrackOutput} per track id, made on its first request. */
public final class ExtractorOutput {
    public final HashMap<Integer, TrackOutput> tracks = new HashMap<>();

    public TrackOutput track(int id, int type) {
        TrackOutput output = tracks.get(id);
        if (output == null) {
            output = new TrackOutput(type);
            tracks.put(id, output);
        }
        return output;
    }
}
