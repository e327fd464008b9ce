package unnamed;

/** The contract of an activity-result launch: start an activity for its result. */
public final class ResultContract {
    @Override
    public String toString() {
        return "StartActivityForResult";
    }
}
