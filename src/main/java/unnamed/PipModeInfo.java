package unnamed;

/** A change of picture-in-picture mode: enabled is whether the window is now in it. */
public final class PipModeInfo {
    public final boolean enabled;

    public PipModeInfo(boolean enabled) {
        this.enabled = enabled;
    }
}
