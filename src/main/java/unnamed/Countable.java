package unnamed;

/** Marks a type whose elements are counted by index; it has no members. */
public interface Countable {
}
