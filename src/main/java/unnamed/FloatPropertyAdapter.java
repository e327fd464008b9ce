/*
 * Float adapter for ProgressState objects; reads go through ProgressState.getProgress.
 */
package unnamed;

public final class FloatPropertyAdapter extends ValueAdapter {
  @Override
  public void setValue(PropertyHolder object, float value) {
    ProgressState state = (ProgressState) object;
    throw null;
  }

  @Override
  public float getValue(Object object) {
    // The cast throws ClassCastException for any object that is not a ProgressState.
    return ProgressState.getProgress((ProgressState) object);
  }
}
