package unnamed;

/** Receives an activity result ({@link PickerResult}). */
public interface ResultListener {
    void onActivityResult(Object result);
}
