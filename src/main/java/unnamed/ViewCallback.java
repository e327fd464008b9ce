package unnamed;

/** Tells target, the view a CornerDrawable is drawn in, that the drawable's corners changed. */
public final class ViewCallback {
    public final Object target;

    public ViewCallback(Object target) {
        this.target = target;
    }
}
