package unnamed;

/** A float property of an object, for animating it: read with getValue, written with setValue. */
public abstract class ValueAdapter {
    public abstract void setValue(PropertyHolder object, float value);

    public abstract float getValue(Object object);
}
