package unnamed;

/** Runs when the root surface is ready within its sync group; nothing more is needed then. */
public final class SyncReadyCallback implements Runnable {
    @Override
    public void run() {
    }
}
