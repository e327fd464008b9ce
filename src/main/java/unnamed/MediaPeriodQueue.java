package unnamed;

/** The queue of media periods the player has loaded; its changes go to the player's analytics listener. */
public final class MediaPeriodQueue {
    public final Listener listener;

    public MediaPeriodQueue(Listener listener) {
        this.listener = listener;
    }
}
