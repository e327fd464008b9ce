package unnamed;

import java.util.concurrent.ExecutorService;

/** The one executor that releases audio tracks off the player's thread, shared by the tracks being released. */
public final class SharedExecutor {
    public static final Object lock = new Object();

    /** Releases still running on the executor; the last one to finish shuts it down. Guarded by lock. */
    public static int refCount;

    /** Null once shut down. Guarded by lock. */
    public static ExecutorService sharedExecutor;
}
