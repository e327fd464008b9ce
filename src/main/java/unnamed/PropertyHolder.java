package unnamed;

/** An object with float properties that a ValueAdapter writes; it has no members of its own. */
public interface PropertyHolder {
}
