package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** The player's track choice: one override per track group and the track types turned off. */
public final class TrackParameters {
    public static final TrackParameters DEFAULT = new TrackParameters(Collections.emptyMap(), Collections.emptySet());

    /** TrackGroupData to TrackOverride. */
    public final Map overrides;
    /** Track types (Integer) that are disabled. */
    public final Set disabledTypes;

    public TrackParameters(Map overrides, Set disabledTypes) {
        this.overrides = Collections.unmodifiableMap(overrides);
        this.disabledTypes = Collections.unmodifiableSet(disabledTypes);
    }
}
