package unnamed;

/** A pool that keeps at most maxSize released objects for reuse. */
public final class ObjectPool {
    public final Object[] pool;

    public ObjectPool(int maxSize) {
        this.pool = new Object[maxSize];
    }
}
