package unnamed;

/** The progress a progress indicator shows, from 0 to 1. */
public final class ProgressState implements PropertyHolder {
    public float progress;

    public static float getProgress(ProgressState state) {
        return state.progress;
    }
}
