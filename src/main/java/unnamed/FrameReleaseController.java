/*
 * Decides, for each decoded video frame, whether to release it now, schedule it for a
 * vsync-aligned time, drop it, skip it, ignore it or try again later. It judges this by how early
 * the frame is against the playback position and the wall clock. start() marks playback as started
 * and creates the sampler's vsync tracker once. decideFrameAction then reads and updates the
 * sampler's shared anchor, last-frame and offset fields on every frame. setOutputSurface,
 * setPlaybackState and setForceRelease change the first-frame state and the deadline that
 * decideFrameAction and shouldWait consult, and results go out through FrameReleaseInfo.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Surface;

public final class FrameReleaseController {
    /**
     * Sentinel meaning "no value"; every time field here is compared against it by equality, never
     * by range.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    // 首帧状态
    private static final int PLAYBACK_STATE_DISABLED = 0;
    /**
     * The numeric order matters: the Math.min calls in setOutputSurface and setPlaybackState can
     * only move the state down toward DISABLED or REQUESTED, never up.
     */
    private static final int PLAYBACK_STATE_REQUESTED = 1;
    private static final int PLAYBACK_STATE_SAMPLING = 2;
    private static final int PLAYBACK_STATE_STARTED = 3;

    // decideFrameAction 的返回值
    private static final int FRAME_ACTION_RELEASE_NOW = 0;
    private static final int FRAME_ACTION_SCHEDULE = 1;
    private static final int FRAME_ACTION_DROP = 2;
    private static final int FRAME_ACTION_SKIP = 3;
    private static final int FRAME_ACTION_IGNORE = 4;
    private static final int FRAME_ACTION_TRY_LATER = 5;

    public final FrameTimingEvaluator frameDropper;
    public final long timeoutMs;

    public boolean hasSurface;

    public boolean lastFrameDropped;

    public final VsyncSampler vsyncSampler;

    public int playbackState;

    /**
     * Position captured on the first decideFrameAction call after start; frames still at this
     * position are not scheduled.
     */
    public long firstFrameTimeUs;

    public boolean forceRelease;

    // 以 elapsedRealtime 毫秒计的截止时间
    public long timeoutDeadline;

    public float playbackSpeed;

    public boolean started;

    /**
     * elapsedRealtime in microseconds at start(), used for the 100 ms grace period in the STARTED
     * case.
     */
    public long startRealtimeUs;

    public Clock clock;

    public FrameReleaseController(Context context, FrameTimingEvaluator mediaSource, long timeoutMs) {
        this.frameDropper = mediaSource;
        this.timeoutMs = timeoutMs;

        vsyncSampler = new VsyncSampler(context);
        playbackState = PLAYBACK_STATE_DISABLED;
        firstFrameTimeUs = TIME_UNSET;
        timeoutDeadline = TIME_UNSET;
        playbackSpeed = 1f;
        clock = Clock.SYSTEM;
    }

    /**
     * 设置输出表面{@link Surface}并相应地调整Vsync采样。
     */
    public final void setOutputSurface(Surface surface) {
        hasSurface = surface != null;
        lastFrameDropped = false;
        // The sampler is stopped and restarted only when the surface object actually changes, not
        // on every call.
        if (vsyncSampler.surface != surface) {
            vsyncSampler.stop();
            vsyncSampler.surface = surface;
            vsyncSampler.updateSampling(true);
        }

        // Any surface change demotes STARTED or SAMPLING to REQUESTED, so the next frame is
        // released at once.
        playbackState = Math.min(playbackState, PLAYBACK_STATE_REQUESTED);
    }

    /**
     * 决定当前帧的处理方式。
     *
     * @return FRAME_ACTION_* 之一
     */
    public final int decideFrameAction(
            long presentationTimeUs,
            long positionUs,
            long elapsedRealtimeUs,
            long outputStreamStartPositionUs,
            boolean isReleaseCandidate,
            boolean isLastFrame,
            long framePresentationDurationUs,
            long frameIndex,
            FrameReleaseInfo frameReleaseInfo) {

        // Both outputs are cleared first, so every early return leaves releaseTimeNs unset.
        frameReleaseInfo.earlyUs = TIME_UNSET;
        frameReleaseInfo.releaseTimeNs = TIME_UNSET;
        if (started && firstFrameTimeUs == TIME_UNSET) {
            firstFrameTimeUs = positionUs;
        }
        // Example: presentation 1,040,000, position 1,000,000, speed 2 gives 20,000 us early; if 5
        // ms of wall time have passed since elapsedRealtimeUs was taken, the next line lowers it
        // to 15,000.
        long earlyUs = (long) ((double) (presentationTimeUs - positionUs) / playbackSpeed);
        if (started) earlyUs -= MathUtils.msToUs(SystemClock.elapsedRealtime()) - elapsedRealtimeUs;
        frameReleaseInfo.earlyUs = earlyUs;

        // A release candidate that is not the last frame is skipped before surface or timing
        // checks.
        if (isReleaseCandidate && !isLastFrame) return FRAME_ACTION_SKIP;
        if (!hasSurface) {
            // Without a surface no release time is computed; lastFrameDropped set here is what
            // lets shouldWait hold while the surface is missing.
            if (!frameDropper.shouldRelease(earlyUs, positionUs, isLastFrame, true)) {
                if (started && frameReleaseInfo.earlyUs < 30_000L) {
                    return FRAME_ACTION_SKIP;
                }
                lastFrameDropped = true;
                return FRAME_ACTION_TRY_LATER;
            }

            return FRAME_ACTION_IGNORE;
        }

        // 根据首帧状态判断是否立即释放
        boolean releaseNow = false;
        // First-frame rules apply only when no deadline is pending or release is forced.
        if (timeoutDeadline == TIME_UNSET || forceRelease) {
            switch (playbackState) {
                case PLAYBACK_STATE_DISABLED -> releaseNow = started;
                // REQUESTED always releases immediately; DISABLED does so once started.
                case PLAYBACK_STATE_REQUESTED -> releaseNow = true;
                case PLAYBACK_STATE_STARTED -> {
                    long sinceStartUs = MathUtils.msToUs(SystemClock.elapsedRealtime()) - startRealtimeUs;
                    // Releases only a frame more than 30 ms late, not at the first frame's
                    // position, and only after 100 ms since start().
                    releaseNow = started && firstFrameTimeUs != TIME_UNSET && positionUs != firstFrameTimeUs
                            && earlyUs < -30_000L && sinceStartUs > 100_000L;
                }
                case PLAYBACK_STATE_SAMPLING -> releaseNow = positionUs >= outputStreamStartPositionUs;
                default -> {
                    ErrorLogger.logUnexpectedState();
                    // An unknown state is logged and the frame released rather than held.
                    return FRAME_ACTION_RELEASE_NOW;
                }
            }
        }
        if (releaseNow) return FRAME_ACTION_RELEASE_NOW;

        // Scheduling needs playback started and the position past the first frame; otherwise the
        // frame is retried later.
        if (started && positionUs != firstFrameTimeUs) {
            long nanoTime = System.nanoTime();
            long releaseTimeNs = frameReleaseInfo.earlyUs * 1_000L + nanoTime;

            // 新的一帧：把上一帧记为锚点
            long previousPresentationTimeUs = vsyncSampler.lastPresentationTimeUs;
            // Repeat calls for the same frame keep the current anchor; only a new presentation
            // time promotes the last frame to anchor.
            if (presentationTimeUs != previousPresentationTimeUs) {
                vsyncSampler.anchorFrameIndex = vsyncSampler.lastFrameIndex;
                vsyncSampler.anchorReleaseTimeNs = vsyncSampler.lastReleaseTimeNs;
                vsyncSampler.anchorPresentationTimeUs = previousPresentationTimeUs;
                vsyncSampler.anchorVsyncOffsetNs = vsyncSampler.vsyncOffsetNs;
            }

            // 按锚点推算释放时间，偏差不超过 20ms 时采用推算值
            long anchorFrameIndex = vsyncSampler.anchorFrameIndex;
            // -1 means no anchor yet. Example: index 10, anchor 7, duration 33,333 us gives
            // 99,999,000 ns; at speed 1 the candidate is the anchor's release time plus that. It
            // replaces the raw time only if within 20 ms, otherwise sampling is reset.
            if (anchorFrameIndex != -1L) {
                float elapsed;
                if (framePresentationDurationUs != TIME_UNSET) {
                    elapsed = (frameIndex - anchorFrameIndex) * framePresentationDurationUs * 1000L;
                } else {
                    elapsed = (presentationTimeUs - vsyncSampler.anchorPresentationTimeUs) * 1000L;
                }
                long candidateReleaseTimeNs = vsyncSampler.anchorReleaseTimeNs + (long) (elapsed / vsyncSampler.speed);
                if (Math.abs(releaseTimeNs - candidateReleaseTimeNs) <= 20_000_000L) {
                    releaseTimeNs = candidateReleaseTimeNs;
                } else {
                    vsyncSampler.resetSampling();
                }
            }
            // This frame becomes the "last" record that the next new frame turns into the anchor.
            vsyncSampler.lastFrameIndex = frameIndex;
            vsyncSampler.lastReleaseTimeNs = releaseTimeNs;
            vsyncSampler.lastPresentationTimeUs = presentationTimeUs;

            // 对齐到 Vsync，并提前 80% 个 Vsync 周期
            VsyncTracker vsyncTracker = vsyncSampler.vsyncTracker;
            if (vsyncTracker != null) {
                long vsyncTimeNs = vsyncTracker.lastVsyncTimeNs;
                long vsyncDurationNs = vsyncSampler.vsyncTracker.vsyncDurationNs;
                if (vsyncTimeNs != TIME_UNSET && vsyncDurationNs != TIME_UNSET) {
                    // Worked example: last vsync 0, period 16,666,667, release 40,000,000 gives
                    // grid point 33,333,334; release is later, so previous is 33,333,334 and next
                    // 50,000,001. Distances are 10,000,001 and 6,666,666; the imbalance,
                    // 3,333,335, is below a quarter period. With no anchor offset the offset
                    // becomes +4,166,666, so previous is chosen, giving 20,000,001 after
                    // subtracting 80%.
                    long nextVsyncNs = (releaseTimeNs - vsyncTimeNs) / vsyncDurationNs * vsyncDurationNs + vsyncTimeNs;
                    long previousVsyncNs;
                    if (releaseTimeNs <= nextVsyncNs) {
                        previousVsyncNs = nextVsyncNs - vsyncDurationNs;
                    } else {
                        previousVsyncNs = nextVsyncNs;
                        nextVsyncNs += vsyncDurationNs;
                    }
                    long toNextNs = nextVsyncNs - releaseTimeNs;
                    long fromPreviousNs = releaseTimeNs - previousVsyncNs;
                    long imbalanceNs = Math.abs(toNextNs - fromPreviousNs);
                    // Near the midpoint a quarter-period offset, reused from the anchor when set,
                    // keeps consecutive frames on the same side. A moderate imbalance uses no
                    // offset, and a large one keeps the anchor's offset.
                    if (imbalanceNs < vsyncDurationNs / 2L) {
                        long quarterVsyncNs = vsyncDurationNs / 4L;
                        if (imbalanceNs < quarterVsyncNs) {
                            long anchorVsyncOffsetNs = vsyncSampler.anchorVsyncOffsetNs;
                            if (anchorVsyncOffsetNs != 0L) {
                                vsyncSampler.vsyncOffsetNs = anchorVsyncOffsetNs;
                            } else {
                                vsyncSampler.vsyncOffsetNs = toNextNs < fromPreviousNs ? -quarterVsyncNs : quarterVsyncNs;
                            }
                        } else {
                            vsyncSampler.vsyncOffsetNs = 0L;
                        }
                    } else {
                        vsyncSampler.vsyncOffsetNs = vsyncSampler.anchorVsyncOffsetNs;
                    }
                    releaseTimeNs = (toNextNs + vsyncSampler.vsyncOffsetNs >= fromPreviousNs ? previousVsyncNs : nextVsyncNs)
                            - vsyncDurationNs * 80L / 100L;
                }
            }
            frameReleaseInfo.releaseTimeNs = releaseTimeNs;
            // earlyUs is recomputed from the snapped time, so later thresholds see the
            // vsync-aligned value.
            long adjustedEarlyUs = frameReleaseInfo.earlyUs = (releaseTimeNs - nanoTime) / 1000L;

            // While a deadline is pending and release is not forced, late frames are skipped
            // instead of dropped.
            boolean treatDropAsSkip = timeoutDeadline != TIME_UNSET && !forceRelease;
            if (frameDropper.shouldRelease(adjustedEarlyUs, positionUs, isLastFrame, treatDropAsSkip)) {
                return FRAME_ACTION_IGNORE;
            }
            long finalEarlyUs = frameReleaseInfo.earlyUs;
            // More than 30 ms late and not the last frame means skip or drop; up to 50 ms early
            // means schedule; anything earlier is retried later.
            if (finalEarlyUs < -30_000L && !isLastFrame) {
                if (treatDropAsSkip) {
                    return FRAME_ACTION_SKIP;
                }
                return FRAME_ACTION_DROP;
            }
            if (finalEarlyUs <= 50_000L) {
                return FRAME_ACTION_SCHEDULE;
            }
        }
        return FRAME_ACTION_TRY_LATER;
    }

    public final void setForceRelease(boolean forceRelease) {
        this.forceRelease = forceRelease;
        // Deadline is now plus timeoutMs in elapsedRealtime milliseconds; a zero or negative
        // timeout leaves it unset.
        timeoutDeadline = timeoutMs > 0 ? SystemClock.elapsedRealtime() + timeoutMs : TIME_UNSET;
    }

    /**
     * 开始播放并启动 Vsync 采样。
     */
    public final void start() {
        started = true;
        startRealtimeUs = MathUtils.msToUs(SystemClock.elapsedRealtime());
        vsyncSampler.started = true;
        // Resetting sampling clears anchor history so extrapolation starts fresh after each start.
        vsyncSampler.resetSampling();
        // The tracker is built once per sampler. It stays null if there is no DisplayManager or
        // Choreographer.getInstance throws, which disables vsync snapping in decideFrameAction.
        if (!vsyncSampler.trackerInitialized) {
            DisplayManager displayManager =
                    (DisplayManager) vsyncSampler.context.getSystemService(Context.DISPLAY_SERVICE);
            VsyncTracker tracker = null;
            if (displayManager != null) {
                boolean choreographerAvailable = true;
                Choreographer choreographer = null;
                try {
                    choreographer = Choreographer.getInstance();
                } catch (RuntimeException e) {
                    Checks.logWarning("Vsync sampling disabled due to platform error", e);
                    choreographerAvailable = false;
                }
                if (choreographerAvailable) {
                    // API 33 and above get a different tracker implementation than older
                    // platforms.
                    tracker = Build.VERSION.SDK_INT >= 33
                            ? new VsyncTrackerApi33(choreographer, displayManager)
                            : new VsyncTrackerLegacy(choreographer, displayManager);
                }
            }
            vsyncSampler.vsyncTracker = tracker;
            vsyncSampler.trackerInitialized = true;
        }
        VsyncTracker vsyncTracker = vsyncSampler.vsyncTracker;
        if (vsyncTracker != null) {
            vsyncTracker.start();
        }
        vsyncSampler.updateSampling(false);
    }

    /**
     * 更新播放状态。
     */
    public final void setPlaybackState(int playbackState) {
        // Incoming codes differ from the PLAYBACK_STATE constants: 0 requests release, 1 disables,
        // 2 caps at SAMPLING. An unknown code is logged and returns without resetting sampling.
        switch (playbackState) {
            case 0 -> this.playbackState = PLAYBACK_STATE_REQUESTED;
            case 1 -> this.playbackState = PLAYBACK_STATE_DISABLED;
            case 2 -> this.playbackState = Math.min(this.playbackState, PLAYBACK_STATE_SAMPLING);
            default -> {
                ErrorLogger.logUnexpectedState();
                return;
            }
        }
        vsyncSampler.resetSampling();
    }

    /**
     * 按首帧状态与截止时间判断。
     */
    public final boolean shouldWait(boolean rendererReady) {
        // A set rendererReady clears the deadline and waits when the first frame has started, or a
        // frame was dropped with no surface.
        if (rendererReady && (playbackState == PLAYBACK_STATE_STARTED || lastFrameDropped && !hasSurface)) {
            timeoutDeadline = TIME_UNSET;
            return true;
        } else if (timeoutDeadline != TIME_UNSET) {
            // Waits while the deadline is still ahead; once it passes the deadline is cleared, so
            // later calls return false until setForceRelease sets another.
            if (SystemClock.elapsedRealtime() < timeoutDeadline) {
                return true;
            } else {
                timeoutDeadline = TIME_UNSET;
            }
        }

        return false;
    }

    /**
     * 更新播放速度。
     *
     * @see #playbackSpeed
     */
    public final void setPlaybackSpeed(float playbackSpeed) {
        // Speed must be positive because it divides both earlyUs and anchor extrapolation; an
        // unchanged value returns without resampling.
        Checks.checkArgument(playbackSpeed > 0);
        if (playbackSpeed == this.playbackSpeed) return;

        this.playbackSpeed = playbackSpeed;
        // Keeps the sampler's divisor in step with the speed used for earlyUs.
        vsyncSampler.speed = playbackSpeed;
        vsyncSampler.updateSampling(false);
    }
}
