package unnamed;

/** Something whose state a StateHolder follows; it has no members of its own. */
public interface StateHost {
}
