package unnamed;

/** An item drawn over other content; it has no members of its own. */
public interface OverlayItem {
}
