/*
 * Drives the frame release controller through its decision codes: without a surface, across the
 * first-frame states, for early, late and on-time frames, and under a forced-release deadline. It
 * also checks that release times follow frame duration from an anchor frame, that speed scales
 * earliness and that vsync sampling snaps release times. The codes seen are 0 release now, 1
 * schedule, 2 drop, 3 skip, and 4 and 5 for the cases named below.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class FrameReleaseControllerTest {
    /**
     * Long.MIN_VALUE + 1, used as the unset value for durations and for the deadline.
     */
    private static final long UNSET = -9223372036854775807L;
    /**
     * The callback returns this flag, so flipping it changes how a frame without a surface is
     * handled.
     */
    private boolean leaveToRenderer;
    private final FrameReleaseInfo info = new FrameReleaseInfo();

    private FrameReleaseController controller(long timeoutMs) {
        // The lambda ignores its arguments and returns only leaveToRenderer.
        return new FrameReleaseController(RuntimeEnvironment.getApplication(),
                (earlyUs, positionUs, isLastFrame, treatDropAsSkip) -> leaveToRenderer, timeoutMs);
    }

    /** A frame {@code earlyUs} ahead of position {@code positionUs}, sampled now. */
    private int decide(FrameReleaseController c, long positionUs, long earlyUs, long durationUs, long frameIndex) {
        // The frame time is position plus earliness, and the clock is turned from milliseconds
        // into microseconds.
        return c.decideFrameAction(positionUs + earlyUs, positionUs, SystemClock.elapsedRealtime() * 1000, 0,
                false, false, durationUs, frameIndex, info);
    }

    @Test
    public void withoutSurfaceFramesAreIgnoredSkippedOrTriedLater() {
        FrameReleaseController c = controller(0);
        // With no surface and the callback returning false, a frame gives 5 and is recorded as
        // dropped.
        assertEquals(5, decide(c, 0, 10_000, UNSET, 0));
        assertTrue(c.lastFrameDropped);
        leaveToRenderer = true;
        // Once the callback returns true, the same frame gives 4 instead.
        assertEquals(4, decide(c, 0, 10_000, UNSET, 0));
        // With the first boolean argument set, the frame gives 3 even without a surface.
        assertEquals(3, c.decideFrameAction(0, 0, 0, 0, true, false, UNSET, 0, info));
    }

    @Test
    public void firstFrameStatesAndTiming() {
        FrameReleaseController c = controller(0);
        c.setOutputSurface(new Surface(new SurfaceTexture(false)));
        assertEquals(5, decide(c, 0, 10_000, UNSET, 0));      // disabled, not started
        c.setPlaybackState(0);
        assertEquals(0, decide(c, 0, 10_000, UNSET, 0));      // requested: release now
        c.start();
        c.setPlaybackState(1);
        assertEquals(0, decide(c, 0, 10_000, UNSET, 0));      // disabled but started
        // Set directly to 3, the state in which early and late frames are timed.
        c.playbackState = 3;                                  // first frame shown
        assertEquals(1, decide(c, 1_000_000, 20_000, UNSET, 1)); // schedule
        assertEquals(2, decide(c, 1_000_000, -100_000, UNSET, 2)); // drop
        assertEquals(5, decide(c, 1_000_000, 100_000, UNSET, 3)); // too early
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        assertEquals(0, decide(c, 2_000_000, -100_000, UNSET, 4)); // late after 100 ms: release now
        // Clearing the surface drops the state back to 1.
        c.setOutputSurface(null);
        assertEquals(1, c.playbackState);
    }

    @Test
    public void releaseTimeIsProjectedFromTheAnchorFrame() {
        FrameReleaseController c = controller(0);
        c.setOutputSurface(new Surface(new SurfaceTexture(false)));
        c.start();
        c.playbackState = 3;
        // This first timed frame, with a 33,333 µs duration, becomes the anchor.
        decide(c, 0, 0, 33_333, 0);
        assertEquals(1, decide(c, 1_000_000, 20_000, 33_333, 1));
        long first = info.releaseTimeNs;
        // The next frame, 33,333 us later, sampled 2 ms late: the projection (within 20 ms) wins.
        c.decideFrameAction(1_053_333, 1_000_000, SystemClock.elapsedRealtime() * 1000 - 2_000, 0,
                false, false, 33_333, 2, info);
        // The release time moves by exactly one frame duration, 33,333 µs or 33,333,000 ns, so it
        // comes from the anchor and not from the 2 ms late sample.
        assertEquals(33_333_000, info.releaseTimeNs - first);
        // The projected frame does not replace the anchor, which stays at index 1.
        assertEquals(1, c.vsyncSampler.anchorFrameIndex);
    }

    @Test
    public void speedScalesEarlinessAndMustBePositive() {
        FrameReleaseController c = controller(0);
        // At speed 2, 40 ms ahead in media time is 20 ms in real time, and the vsync sampler is
        // given the same speed.
        c.setPlaybackSpeed(2f);
        decide(c, 1_000_000, 40_000, UNSET, 0);
        assertEquals(20_000, info.earlyUs);
        assertEquals(2f, c.vsyncSampler.speed, 0f);
        // A speed of zero is rejected with an exception.
        assertThrows(IllegalArgumentException.class, () -> c.setPlaybackSpeed(0));
    }

    @Test
    public void forcedReleaseWaitsUntilTheDeadline() {
        // A 100 ms timeout sets how long forced release waits.
        FrameReleaseController c = controller(100);
        c.setForceRelease(true);
        // Forced release waits until 100 ms have passed, then stops waiting and resets the
        // deadline to unset.
        assertTrue(c.shouldWait(false));
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        assertFalse(c.shouldWait(false));
        assertEquals(UNSET, c.timeoutDeadline);

        c.setForceRelease(false);
        c.setOutputSurface(new Surface(new SurfaceTexture(false)));
        c.start();
        c.playbackState = 3;
        decide(c, 0, 0, UNSET, 0);
        assertEquals(3, decide(c, 1_000_000, -100_000, UNSET, 1)); // late under a deadline: skip
        c.setOutputSurface(null);
        // After a frame is dropped without a surface, shouldWait(true) is true and no deadline is
        // set.
        decide(c, 1_000_000, 100_000, UNSET, 2);                  // dropped without a surface
        assertTrue(c.shouldWait(true));
        assertEquals(UNSET, c.timeoutDeadline);
    }

    @Test
    public void startSamplesVsyncAndSnapsReleaseTimes() {
        FrameReleaseController c = controller(0);
        c.setOutputSurface(new Surface(new SurfaceTexture(false)));
        c.start();
        // start initializes the tracker, which is the API 33 type only on SDK 33 and above.
        VsyncTracker tracker = c.vsyncSampler.vsyncTracker;
        assertTrue(c.vsyncSampler.trackerInitialized);
        assertEquals(Build.VERSION.SDK_INT >= 33, tracker instanceof VsyncTrackerApi33);
        // The period is close to 16,666,666 ns, one 60 Hz frame.
        assertTrue(Math.abs(tracker.vsyncDurationNs - 16_666_666) < 1_000);
        // Running the main looper for 50 ms lets the tracker record a vsync time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertNotEquals(UNSET, tracker.lastVsyncTimeNs);

        c.playbackState = 3;
        decide(c, 0, 0, UNSET, 0);
        assertEquals(1, decide(c, 1_000_000, 40_000, UNSET, 1));
        long period = tracker.vsyncDurationNs;
        // Release time plus 80% of a period lands on a vsync, so the release is placed 0.8 periods
        // before that vsync.
        long sinceVsync = info.releaseTimeNs + period * 80 / 100 - tracker.lastVsyncTimeNs;
        assertEquals(0, Math.floorMod(sinceVsync, period));
    }
}
