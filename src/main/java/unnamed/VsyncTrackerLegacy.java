/*
 * Feeds the vsync sampling loop from Choreographer's frame callback. Each frame time reaches the
 * base onVsync, which stores it and posts the next request after 500 ms, so one frame in each
 * interval is sampled.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

/** Vsync sampling through Choreographer's frame callback (before API 33). */
public final class VsyncTrackerLegacy extends VsyncTracker implements Choreographer.FrameCallback {
    public VsyncTrackerLegacy(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override
    protected void postVsyncCallback() {
        choreographer.postFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        onVsync(frameTimeNanos);
    }
}
