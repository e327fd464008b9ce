package unnamed;

/** Holds items until they are released. */
public abstract class BaseHolder {
    public abstract void releaseItems();
}
