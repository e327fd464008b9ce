package unnamed;

/** The emoji font request found on the device, with the loader that fetches it. */
public final class FontRequestResult {
    public final FontLoader loader;

    public FontRequestResult(FontLoader loader) {
        this.loader = loader;
    }
}
