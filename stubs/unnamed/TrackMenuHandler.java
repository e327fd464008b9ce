// Stand-in for media3-ui's track selection adapter of the player controls' settings menu: its mode (0 = audio tracks) and the view whose menu it fills.
package unnamed;

public final class TrackMenuHandler {
    /** 0: audio tracks, whose chosen label shows in settings row 1. */
    public final int mode;

    public final PlayerView playerControls;

    public TrackMenuHandler(PlayerView playerControls, int mode) {
        this.playerControls = playerControls;
        this.mode = mode;
    }
}
