/*
 * Click handler that starts a speed test over every API of a subscription. With no APIs it only
 * shows a message for 1400 ms. Otherwise it disables the button and sets its text to a label
 * ending in 0/total. It then queues one BackgroundTask per API on the activity client's executor.
 * Each task gets a SpeedTestCallback that shares one IntHolder counter, the total, both view
 * holders and both dialogs.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.example.diyvod.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class SpeedTestClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final SubscriptionEntry sourceGroup;
  public final DialogViews statusHolder;
  public final Dialog dialog;
  public final DialogViews otherHolder;
  public final Dialog secondDialog;

  public SpeedTestClickListener(
      MainActivity activity,
      SubscriptionEntry sourceGroup,
      DialogViews statusHolder,
      Dialog dialog,
      DialogViews otherHolder,
      Dialog secondDialog) {
    this.activity = activity;
    this.sourceGroup = sourceGroup;
    this.statusHolder = statusHolder;
    this.dialog = dialog;
    this.otherHolder = otherHolder;
    this.secondDialog = secondDialog;
  }

  @Override
  public void onClick(View clickedView) {
    DialogViews statusViews = statusHolder;
    TextView statusText = statusViews.speedTestButton;
    MainActivity screen = activity;
    SubscriptionEntry group = sourceGroup;
    ArrayList<ApiEntry> items = group.apis;
    if (items.isEmpty()) {
      screen.showMessage(1400L, "\u8be5\u8ba2\u9605\u63a5\u53e3\u6682\u65e0API\u5f71\u89c6\u8d44\u6e90");
    } else {
      // The button is disabled before any task is queued, and this method never enables it again.
      statusText.setEnabled(false);
      int total = items.size();
      // One counter serves the whole batch; every callback gets this same instance.
      IntHolder batch = new IntHolder();
      statusText.setText("\u6d4b\u901f\u4e2d 0/" + total);
      for (ApiEntry entry : (List<ApiEntry>) CollectionUtils.toListSafe(items)) {
        VodApi client = screen.interfaceClient;
        // interfaceClient is read afresh on each pass. If it is unset, the first pass throws
        // before any task is queued.
        if (client == null) {
          Checks.throwUninitializedProperty("interfaceClient");
          throw null;
        }
        client.executor.execute(
            new BackgroundTask(
                client,
                entry.url,
                new SpeedTestCallback(
                    entry,
                    batch,
                    statusViews,
                    total,
                    screen,
                    group,
                    dialog,
                    otherHolder,
                    secondDialog),
                4));
      }
    }
  }
}
