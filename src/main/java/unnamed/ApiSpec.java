package unnamed;

/** A float property of a CornerDrawable, for animating it: read with getAxisValue, written with setAxisValue. */
public abstract class ApiSpec {
    public abstract void setAxisValue(CornerDrawable drawable, float value);

    public abstract float getAxisValue(Object object);
}
