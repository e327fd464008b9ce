/*
 * Click handler for one row of a selection list. It stores the row's position in the shared
 * IntHolder and applies the choice through MainActivity.selectLine. It then posts two tasks: a
 * scroll task on the dialog's ScrollView, posted only when a target view is found, and a
 * ViewAction on the text view.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.diyvod.MainActivity;

import java.util.ArrayList;

public final class ApiSelectClickListener implements View.OnClickListener {
  public final IntHolder result;
  public final int position;
  public final ArrayList items;
  public final int viewId;
  public final TextView textView;
  public final ArrayList pending;
  public final MainActivity activity;
  public final DialogBinding scrollHolder;

  public ApiSelectClickListener(
      IntHolder result,
      int position,
      ArrayList items,
      int viewId,
      TextView textView,
      ArrayList pending,
      MainActivity activity,
      DialogBinding scrollHolder) {
    this.result = result;
    this.position = position;
    this.items = items;
    this.viewId = viewId;
    this.textView = textView;
    this.pending = pending;
    this.activity = activity;
    this.scrollHolder = scrollHolder;
  }

  @Override
  public void onClick(View clickedView) {
    // The holder is set before selectLine so that the call sees the new position.
    result.value = position;
    MainActivity.selectLine(pending, result, activity);
    // The target may be null, and the scroll task is posted only when it is not.
    View target = (View) CollectionUtils.getOrNull(viewId, items);
    DialogBinding scrollHolder = this.scrollHolder;
    if (target != null) {
      ((ScrollView) scrollHolder.scrollView)
          .post(new BackgroundTask(scrollHolder, target, activity, 7));
    }
    TextView textView = this.textView;
    // This is posted whether or not a scroll target exists, so the text view task runs on every
    // click.
    textView.post(new ViewAction(textView, scrollHolder, 1));
  }
}
