package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.Display;

/**
 * Samples the default display's vsync on the thread of its Choreographer, one vsync every 500 ms:
 * the time of the last vsync sampled and the vsync period, each -9223372036854775807 (unset) until
 * known. Release times are aligned to vsyncs by counting periods from the last one sampled.
 */
public abstract class VsyncTracker implements DisplayManager.DisplayListener {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    public long lastVsyncTimeNs = -9223372036854775807L;
    public long vsyncDurationNs = -9223372036854775807L;
    private Handler handler;

    public VsyncTracker(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
    }

    /** Reads the vsync period, follows display changes and starts sampling; later calls do nothing. */
    public final void start() {
        if (handler != null) {
            return;
        }
        handler = new Handler(Looper.myLooper());
        displayManager.registerDisplayListener(this, handler);
        onDisplayChanged(Display.DEFAULT_DISPLAY);
        postVsyncCallback();
    }

    /** Asks the Choreographer for the next vsync, which calls {@link #onVsync}. */
    protected abstract void postVsyncCallback();

    protected final void onVsync(long frameTimeNanos) {
        lastVsyncTimeNs = frameTimeNanos;
        handler.postDelayed(this::postVsyncCallback, 500);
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
