package unnamed;

/** Out values of one frame decision: how early the frame is, and when to release it. */
public final class FrameReleaseInfo {
    public long earlyUs;
    public long releaseTimeNs;
}
