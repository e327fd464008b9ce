package unnamed;

public interface ClipSource
{
    Dimensions getClipConfig();
    void setClipConfig(Dimensions clipConfig);
    long getPositionUs();

    /**
     * Implementations that do not override this report not live.
     */
    default boolean isLive() { return false; }
}
