package unnamed;

/** Holds the component a configurator works on. */
public final class ConfigHost {
    public final Object target;

    public ConfigHost(Object target) {
        this.target = target;
    }
}
