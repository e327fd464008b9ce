package unnamed;

/** Base of the collection helper holders; it adds nothing. */
public abstract class CollectionsBase {
}
