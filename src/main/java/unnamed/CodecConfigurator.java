/*
 * Configures the owner's target component by setting its settings block to mode 2 and flags 22;
 * the renderer and media source passed in are not used.
 */
package unnamed;

public final class CodecConfigurator implements ComponentConfigurator {

    public final ConfigHost owner;

    public CodecConfigurator(ConfigHost owner) {
        this.owner = owner;
    }

    @Override
    public void configure(Renderer renderer, MediaSource mediaSource) {
        SettingsBlock settings = ((TargetComponent) owner.target).settings;
        settings.setMode(2);
        settings.setFlags(22);
    }
}
