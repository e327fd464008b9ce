/*
 * Feeds the vsync sampling loop from Choreographer's vsync callback. postVsyncCallback registers
 * this object for the next vsync, and the callback passes the frame time to the base onVsync,
 * which stores it and asks again 500 ms later.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

/** Vsync sampling through Choreographer's vsync callback (API 33 and later). */
public final class VsyncTrackerApi33 extends VsyncTracker implements Choreographer.VsyncCallback {
    public VsyncTrackerApi33(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override
    protected void postVsyncCallback() {
        choreographer.postVsyncCallback(this);
    }

    @Override
    public void onVsync(Choreographer.FrameData data) {
        onVsync(data.getFrameTimeNanos());
    }
}
