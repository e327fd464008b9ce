package unnamed;

import java.util.Map;

/** Shared empty collections. */
public final class EmptyMaps {
    public static final Map EMPTY_MAP = java.util.Collections.emptyMap();
}
