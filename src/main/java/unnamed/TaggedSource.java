package unnamed;

public interface TaggedSource
{
    Object getTag();
    /**
     * Despite its name, this returns a MediaSource.
     */
    MediaSource getTimeline();
}
