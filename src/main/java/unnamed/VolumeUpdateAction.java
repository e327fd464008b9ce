package unnamed;

/** Event 22: tells a player-event listener the player's new volume. */
public final class VolumeUpdateAction extends Action {
    public final float volume;

    public VolumeUpdateAction(float volume) {
        super(22, null);
        this.volume = volume;
    }

    @Override
    public void invoke(Object listener) {
        if (listener instanceof PlayerEvents) {
            ((PlayerEvents) listener).onVolumeChanged(volume);
        }
    }
}
