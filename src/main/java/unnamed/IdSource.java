package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** The one counter load ids come from. */
public final class IdSource {
    public static final AtomicLong counter = new AtomicLong();
}
