package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

/**
 * Samples the default display's vsync on the thread of its Choreographer: the time of the last
 * vsync and the vsync period, each -9223372036854775807 (unset) until known.
 */
public abstract class VsyncTracker implements DisplayManager.DisplayListener {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    public long lastVsyncTimeNs = -9223372036854775807L;
    public long vsyncDurationNs = -9223372036854775807L;
    private boolean running;

    public VsyncTracker(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
    }

    /** Reads the vsync period, follows display changes and samples each vsync; later calls do nothing. */
    public final void start() {
        if (running) {
            return;
        }
        running = true;
        displayManager.registerDisplayListener(this, null);
        onDisplayChanged(Display.DEFAULT_DISPLAY);
        postVsyncCallback();
    }

    /** Asks the Choreographer for the next vsync, which calls {@link #onVsync}. */
    protected abstract void postVsyncCallback();

    protected final void onVsync(long frameTimeNanos) {
        lastVsyncTimeNs = frameTimeNanos;
        postVsyncCallback();
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        Display display = displayManager.getDisplay(displayId);
        if (displayId == Display.DEFAULT_DISPLAY && display != null && display.getRefreshRate() > 0) {
            vsyncDurationNs = (long) (1_000_000_000L / display.getRefreshRate());
        }
    }

    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }
}
