package unnamed;

import java.util.Collections;
import java.util.Map;

/** The shared empty map. */
public final class EmptyMaps {
    /** An empty map that cannot be changed. */
    public static final Map EMPTY_MAP = Collections.emptyMap();
}
