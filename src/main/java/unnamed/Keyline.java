package unnamed;

/** A keyline of a carousel: a line items snap to; it has no members of its own. */
public final class Keyline {
}
