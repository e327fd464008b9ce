package unnamed;

/** Decides whether a frame is left to its renderer (true) instead of released by timing. */
public interface FrameTimingEvaluator {
    boolean shouldRelease(long earlyUs, long positionUs, boolean isLastFrame, boolean treatDropAsSkip);
}
