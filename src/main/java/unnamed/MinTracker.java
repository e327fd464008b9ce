package unnamed;

public final class MinTracker {
  public StateObserver delegate;
  public StateLevel minimum;

  public void update(StateOwner key, StateEvent value) {
    StateLevel value2 = value.targetState();
    StateLevel minimumTemp = minimum;
    // Hold the lower of the current and target level while the delegate is notified.
    minimum = value2.compareTo(minimumTemp) < 0 ? value2 : minimumTemp;
    // If the delegate throws, minimum keeps the lowered value.
    delegate.onStateChanged(key, value);
    // Afterwards minimum is the target level, even when that is higher than the old minimum.
    minimum = value2;
  }
}
