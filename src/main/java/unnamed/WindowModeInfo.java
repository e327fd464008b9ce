package unnamed;

/** A change of multi-window mode: enabled is whether the window is now in it. */
public final class WindowModeInfo {
    public final boolean enabled;

    public WindowModeInfo(boolean enabled) {
        this.enabled = enabled;
    }
}
