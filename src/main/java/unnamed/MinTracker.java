package unnamed;

public final class MinTracker {
  public StateObserver delegate;
  public StateLevel minimum;

  public void update(StateOwner owner, StateEvent event) {
    StateLevel targetLevel = event.targetState();
    StateLevel minimumTemp = minimum;
    // Hold the lower of the current and target level while the delegate is notified.
    minimum = targetLevel.compareTo(minimumTemp) < 0 ? targetLevel : minimumTemp;
    // If the delegate throws, minimum keeps the lowered value.
    delegate.onStateChanged(owner, event);
    // Afterwards minimum is the target level, even when that is higher than the old minimum.
    minimum = targetLevel;
  }
}
