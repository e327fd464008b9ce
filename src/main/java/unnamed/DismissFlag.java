package unnamed;

/** Whether a dialog's dismissal has already been handled. */
public final class DismissFlag {
    public boolean value;
}
