/*
 * Gets and replaces playback parameters, reports position in microseconds, and is not live unless
 * overridden.
 */
package unnamed;

public interface ClipSource
{
    PlaybackParameters getClipConfig();
    void setClipConfig(PlaybackParameters clipConfig);
    long getPositionUs();

    default boolean isLive() { return false; }
}
