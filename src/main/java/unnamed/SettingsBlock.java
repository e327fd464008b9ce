package unnamed;

/** A component's mode and flags. */
public final class SettingsBlock {
    public int mode;
    public int flags;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
