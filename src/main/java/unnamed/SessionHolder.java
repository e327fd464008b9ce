/*
 * Wraps a PlayableSource in a MaskedSource and exposes it as a TaggedSource. The lock object
 * doubles as the tag, and each getTimeline call reads the timeline directly from the masked
 * session.
 */
package unnamed;

import java.util.ArrayList;

public final class SessionHolder implements TaggedSource {
    public final MaskedSource session;
    public final ArrayList listeners = new ArrayList();
    public boolean paused;
    public int count;
    public final Object lock = new Object();

    public SessionHolder(PlayableSource source, boolean startFromWindowZeroPosition) {
        this.session = new MaskedSource(source, startFromWindowZeroPosition);
    }

    @Override
    public final Object getTag() {
        return lock;
    }

    @Override
    public final PlaybackTimeline getTimeline() {
        return session.timeline;
    }
}
