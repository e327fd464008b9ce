package unnamed;

/** A component configured through its settings block. */
public final class TargetComponent {
    public final SettingsBlock settings = new SettingsBlock();
}
