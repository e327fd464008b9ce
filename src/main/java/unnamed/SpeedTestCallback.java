/*
 * Records one API's ping result on its entry and counts it against the run's total, showing
 * progress as "n/total" on the button. When the count reaches total, it re-enables the button. A
 * null group then saves the API list and rebinds the managed list; otherwise it saves
 * subscriptions and rebinds both the subscription's API list and its parent list. Every callback
 * of one run must share the same IntHolder and total.
 */
package unnamed;

import android.app.Dialog;

import com.example.diyvod.MainActivity;

/**
 * One API's ping result in a speed test, of a subscription's API list ({@code group} set) or of my
 * APIs; the last one re-enables the button, saves and refreshes the dialogs.
 */
public final class SpeedTestCallback implements Callback {
    public final ApiEntry entry;
    public final IntHolder counter;
    public final DialogViews views;
    public final int total;
    public final MainActivity activity;
    public final SubscriptionEntry group;
    public final Dialog dialog;
    public final DialogViews parentViews;
    public final Dialog parentDialog;

    public SpeedTestCallback(ApiEntry entry, IntHolder counter, DialogViews views, int total, MainActivity activity, SubscriptionEntry group, Dialog dialog, DialogViews parentViews, Dialog parentDialog) {
        this.entry = entry;
        this.counter = counter;
        this.views = views;
        this.total = total;
        this.activity = activity;
        this.group = group;
        this.dialog = dialog;
        this.parentViews = parentViews;
        this.parentDialog = parentDialog;
    }

    @Override
    public Object invoke(Object obj) {
        PingResult ping = (PingResult) obj;
        entry.valid = ping.reachable;
        entry.latencyMs = ping.latencyMs;
        // The counter is shared across the run. With total 3, the third result sets it to 3, shows
        // "测速中 3/3", then takes the finishing branch.
        counter.value++;
        views.speedTestButton.setText("测速中 " + counter.value + "/" + total);
        if (counter.value >= total) {
            views.speedTestButton.setEnabled(true);
            views.speedTestButton.setText(group == null ? "全部测速" : "测速");
            // A null group means my APIs, and both the button label and what gets saved differ
            // from the subscription case.
            if (group == null) {
                activity.interfaceRepository.saveApiResources(activity.apiEntries);
                activity.bindManagedApiList(views, dialog);
            } else {
                activity.interfaceRepository.saveSubscriptions(activity.subscriptions);
                activity.bindSubscriptionApiList(group, views, dialog, parentDialog);
                activity.bindSubscriptionList(parentViews, parentDialog);
            }
        }
        return Done.INSTANCE;
    }
}
