/*
 * Edits track parameters without touching the original. The constructor copies the given overrides
 * and disabled types into mutable collections, addOverride and setTypeDisabled change those copies
 * and return the builder for chaining, and build hands fresh copies to a new TrackParameters, so
 * later edits on the builder do not reach parameters already built.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;

/** Builds changed track parameters from a copy of the given ones. */
public final class TrackParametersBuilder {
    private final LinkedHashMap overrides;
    private final HashSet disabledTypes;

    public TrackParametersBuilder(TrackParameters parameters) {
        // The source's collections are unmodifiable views, so they are copied before editing; the
        // LinkedHashMap keeps the overrides in their insertion order.
        this.overrides = new LinkedHashMap(parameters.overrides);
        this.disabledTypes = new HashSet(parameters.disabledTypes);
    }

    /** Replaces any override of the same group. */
    public TrackParametersBuilder addOverride(TrackOverride override) {
        // Keyed by the override's group, so a second override for the same group replaces the
        // first and keeps the first one's place in the order.
        overrides.put(override.group, override);
        return this;
    }

    /**
     * The int type is boxed to Integer for both add and remove; removing a type that is not
     * disabled does nothing.
     */
    public TrackParametersBuilder setTypeDisabled(int type, boolean disabled) {
        if (disabled) {
            disabledTypes.add(type);
        } else {
            disabledTypes.remove(type);
        }
        return this;
    }

    public TrackParameters build() {
        // Copied again so the built parameters stay independent of this builder's further changes.
        return new TrackParameters(new LinkedHashMap(overrides), new HashSet(disabledTypes));
    }
}
