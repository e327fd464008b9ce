/*
 * Passes each window-insets dispatch to an InsetsListener as an InsetsCompat. Below Android 11
 * (API R) it also dispatches to InsetsCallbacks. On those versions, insets equal to the last ones
 * seen are forwarded without being stored or followed by requestApplyInsets. New insets are
 * stored, forwarded, and then trigger requestApplyInsets on the view. From API R on it simply
 * records and forwards.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
  public final View view;
  public final InsetsListener listener;
  public InsetsCompat lastInsets;

  public WindowInsetsListener(View view, InsetsListener listener) {
    this.view = view;
    this.listener = listener;
    this.lastInsets = null;
  }

  @Override
  public WindowInsets onApplyWindowInsets(View interceptedView, WindowInsets insets) {
    InsetsCompat newInsets = InsetsCompat.wrap(insets, interceptedView);
    int apiLevel = Build.VERSION.SDK_INT;
    if (apiLevel < Build.VERSION_CODES.R) {
      InsetsCallbacks.dispatch(insets, this.view);
      // Returning early on equal insets skips the requestApplyInsets below, so the same values do
      // not start another dispatch.
      if (newInsets.equals(this.lastInsets)) {
        return this.listener.onApplyInsets(interceptedView, newInsets).toWindowInsets();
      }
    }
    this.lastInsets = newInsets;
    InsetsCompat result = this.listener.onApplyInsets(interceptedView, newInsets);
    if (apiLevel >= Build.VERSION_CODES.R) {
      return result.toWindowInsets();
    }
    this.view.requestApplyInsets();
    return result.toWindowInsets();
  }
}
