package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Surface;

/**
 * Frame timing state of a {@link FrameReleaseController}: the output surface, the vsync tracker,
 * the anchor and last released frame used to project release times, and the vsync offset. While
 * started it votes the surface's frame rate: the frame rate seen between anchor and last frame,
 * times the speed.
 */
public final class VsyncSampler {
    private static final long TIME_UNSET = -9223372036854775807L;

    public final Context context;
    public Surface surface;
    public boolean started;
    public boolean trackerInitialized;
    public VsyncTracker vsyncTracker;
    public float speed = 1f;
    public long lastPresentationTimeUs;
    public long lastFrameIndex;
    public long lastReleaseTimeNs;
    public long anchorPresentationTimeUs;
    public long anchorFrameIndex;
    public long anchorReleaseTimeNs;
    public long anchorVsyncOffsetNs;
    public long vsyncOffsetNs;
    private float surfaceFrameRate;

    public VsyncSampler(Context context) {
        this.context = context;
        resetSampling();
    }

    /** Forgets the anchor and last frame, so the next frame's release time is not projected. */
    public void resetSampling() {
        anchorFrameIndex = -1;
        lastFrameIndex = -1;
        anchorPresentationTimeUs = TIME_UNSET;
        lastPresentationTimeUs = TIME_UNSET;
        anchorReleaseTimeNs = TIME_UNSET;
        lastReleaseTimeNs = TIME_UNSET;
    }

    /** Withdraws the frame-rate vote from the current surface. */
    public void stop() {
        if (canVote() && surfaceFrameRate != 0) {
            surfaceFrameRate = 0;
            surface.setFrameRate(0, Surface.FRAME_RATE_COMPATIBILITY_DEFAULT);
        }
    }

    /** Votes the surface's frame rate; unless forced, only a changed rate is sent. */
    public void updateSampling(boolean force) {
        if (!canVote()) {
            return;
        }
        float frameRate = 0;
        long frames = lastFrameIndex - anchorFrameIndex;
        long durationUs = lastPresentationTimeUs - anchorPresentationTimeUs;
        if (started && anchorFrameIndex != -1 && frames > 0 && durationUs > 0) {
            frameRate = frames * 1_000_000f / durationUs * speed;
        }
        if (!force && frameRate == surfaceFrameRate) {
            return;
        }
        surfaceFrameRate = frameRate;
        surface.setFrameRate(frameRate, Surface.FRAME_RATE_COMPATIBILITY_DEFAULT);
    }

    private boolean canVote() {
        return Build.VERSION.SDK_INT >= 30 && surface != null && surface.isValid();
    }
}
