package unnamed;

/** Configures a component for a renderer and its media source. */
public interface ComponentConfigurator {
    void configure(Renderer renderer, MediaSource mediaSource);
}
