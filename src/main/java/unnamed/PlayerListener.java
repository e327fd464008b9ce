/*
 * Only createRenderer must be implemented; the enabled, state and cue notifications default to
 * doing nothing.
 */
package unnamed;

public interface PlayerListener {

    public default void onEnabledChanged(boolean enabled) {}

    public default void onStateChanged(int state) {}

    public default void onCuesChanged(TrackCues trackCues) {}

    Renderer createRenderer(MediaSourceRequest request);
}
