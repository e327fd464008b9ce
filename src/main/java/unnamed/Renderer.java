package unnamed;

/** Renders one kind of media. */
public interface Renderer {
}
