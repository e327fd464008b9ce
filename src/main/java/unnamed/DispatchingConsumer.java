/*
 * Handles one kind of callback for its owner, chosen by kind: 0 takes a Configuration, 1 a
 * memory-trim level, 2 a WindowModeInfo, and any other value a PipModeInfo. In each case
 * ErrorLogger.report is called at most once, and only when the owner's store holds at least one
 * non-null entry. Kind 1 also requires the level to be TRIM_MEMORY_COMPLETE.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.core.util.Consumer;

public final class DispatchingConsumer implements Consumer<Object> {
  public final int kind;
  public final ScreenManager owner;

  public DispatchingConsumer(ScreenManager owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void accept(Object input) {
    // The input is cast according to kind, so an input of the wrong type for its kind throws
    // ClassCastException.
    switch (kind) {
      case 0:
        Configuration config = (Configuration) input;
        for (Object o : owner.store.getEntries()) {
          if (o != null) {
            ErrorLogger.report();
            break;
          }
        }
        break;
      case 1:
        if ((Integer) input == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
          for (Object o : owner.store.getEntries()) {
            if (o != null) {
              ErrorLogger.report();
              break;
            }
          }
        }
        break;
      case 2:
        boolean active = ((WindowModeInfo) input).enabled;
        for (Object o : owner.store.getEntries()) {
          if (o != null) {
            ErrorLogger.report();
            break;
          }
        }
        break;
      default:
        active = ((PipModeInfo) input).enabled;
        for (Object o : owner.store.getEntries()) {
          if (o != null) {
            ErrorLogger.report();
            break;
          }
        }
        break;
    }
  }
}
