/*
 * Empty abstract base that lets subclasses implement OverlayItem without adding members.
 */
package unnamed;

public abstract class AbstractOverlayItem implements OverlayItem {
}
