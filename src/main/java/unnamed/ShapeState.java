package unnamed;

/** Extra state a shape drawable may carry; it has no members of its own. */
public final class ShapeState {
}
