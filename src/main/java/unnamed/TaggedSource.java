/*
 * Supplies a tag object and a playback timeline.
 */
package unnamed;

public interface TaggedSource
{
    Object getTag();
    PlaybackTimeline getTimeline();
}
