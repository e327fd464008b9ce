package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Loaded images by URL. */
public final class BitmapCache {
    /**
     * Each single call is locked; iterating still needs synchronizing on the map.
     */
    public static final Map bitmaps = Collections.synchronizedMap(new HashMap());
}
