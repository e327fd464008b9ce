/*
 * Every method defaults to null or a no-op, so implementers override only what they need.
 */
package unnamed;

public interface OptionalCallbacks {
    default TrackFormat getConfig() {
        return null;
    }

    default byte[] getData() {
        return null;
    }

    default void handleEvent(MediaInfo mediaInfo) {
    }
}
