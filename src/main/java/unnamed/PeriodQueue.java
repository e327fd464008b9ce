package unnamed;

import java.util.LinkedHashMap;

/**
 * Tracks the queue of loaded media periods against the player: the playing one (first), the
 * reading one (last), the one the player is at (resolved), and the player state each was last
 * seen in.
 */
public final class PeriodQueue {
    public ImmutableList periods = ImmutableList.EMPTY;
    public Entry first;
    public Entry last;
    public Entry resolved;
    public final Parent parent = new Parent();

    /** Entry to the player state it was last seen in. */
    public final LinkedHashMap states = new LinkedHashMap();

    /**
     * The period the player is at. The player holds one media item, so all queued periods belong
     * to it: that is the first queued one, or the playing one when none is queued; none when the
     * player has no media item.
     */
    public static Entry create(Player player, ImmutableList queue, Entry playing, Parent period) {
        period.mediaItem = player.getMediaItem();
        if (period.mediaItem == null) {
            return null;
        }
        return queue.isEmpty() ? playing : (Entry) queue.get(0);
    }

    /** Records the player's current state for every period it tracks. */
    public void attach(Object state) {
        states.clear();
        for (Object entry : periods) {
            states.put(entry, state);
        }
        Entry[] tracked = {first, last, resolved};
        for (Entry entry : tracked) {
            if (entry != null) {
                states.put(entry, state);
            }
        }
    }
}
