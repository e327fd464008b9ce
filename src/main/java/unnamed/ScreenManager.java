package unnamed;

/** Manages the screens of a host; store holds them. */
public final class ScreenManager {
    public final ScreenStore store = new ScreenStore();
}
