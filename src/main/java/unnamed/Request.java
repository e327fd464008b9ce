package unnamed;

/** A menu being built (minimal; the UI work fills it in). */
public class Request {
}
