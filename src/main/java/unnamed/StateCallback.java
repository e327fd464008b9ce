package unnamed;

/** Told of a host's state; it has no members of its own. */
public interface StateCallback {
}
