/*
 * Applies one subscription's ping result and counts it against the run's total, updating the
 * button's "n/total" text. The result that brings the count to total re-enables the button,
 * refreshes the activity's subscriptions, saves them and rebinds the list.
 */
package unnamed;

import android.app.Dialog;

import com.example.diyvod.MainActivity;

/** One subscription's ping result in the "test all" run; the last one re-enables the button and saves. */
public final class SpeedTestResultHandler implements Callback {
    public final SubscriptionEntry subscription;
    public final IntHolder counter;
    public final DialogViews views;
    public final int total;
    public final MainActivity activity;
    public final Dialog dialog;
    public final int mode;

    public SpeedTestResultHandler(SubscriptionEntry subscription, IntHolder counter, DialogViews views, int total, MainActivity activity, Dialog dialog, int mode) {
        this.subscription = subscription;
        this.counter = counter;
        this.views = views;
        this.total = total;
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object obj) {
        PingResult ping = (PingResult) obj;
        String key = MainActivity.normalizeKey(subscription.url);
        // Normalized keys are compared, not raw URLs, so every entry whose URL normalizes alike
        // gets this result, not just the one pinged.
        for (SubscriptionEntry each : activity.subscriptions) {
            if (MainActivity.normalizeKey(each.url).equals(key)) {
                each.valid = ping.reachable;
                each.latencyMs = ping.latencyMs;
            }
        }
        counter.value++;
        views.speedTestButton.setText("测速中 " + counter.value + "/" + total);
        if (counter.value >= total) {
            views.speedTestButton.setEnabled(true);
            views.speedTestButton.setText("全部测速");
            // Refresh runs before the save, so whatever it changes in the list is what gets saved
            // and shown.
            activity.refreshSubscriptions();
            activity.interfaceRepository.saveSubscriptions(activity.subscriptions);
            activity.bindSubscriptionList(views, dialog);
        }
        return Done.INSTANCE;
    }
}
