/*
 * One listener class serves two API manager buttons, chosen by mode. Mode 0 builds the add-API
 * dialog and hands both dialogs and the manager's views to a SubscriptionActionListener for
 * submission. Any other mode starts one background speed test per API on the interface client's
 * executor, and all tests share one counter and the total.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.example.diyvod.MainActivity;
import com.example.diyvod.R;

import java.util.ArrayList;

/** API manager buttons. Mode 0: the add-API dialog; mode 1: speed test of my APIs. */
public final class ApiManagerClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final DialogViews views;
    public final Dialog dialog;
    public final int mode;

    public ApiManagerClickListener(MainActivity activity, DialogViews views, Dialog dialog, int mode) {
        this.activity = activity;
        this.views = views;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            AddApiBinding binding = new AddApiBinding(activity.getLayoutInflater().inflate(R.layout.dialog_add_api, null, false));
            Dialog addDialog = activity.createDialog(binding.root);
            binding.root.findViewById(R.id.btnCloseAddApi).setOnClickListener(new DismissDialogClickListener(addDialog, 10));
            binding.primaryButton.setOnClickListener(new SubscriptionActionListener(activity, binding, views, dialog, addDialog, 2));
            addDialog.show();
            // The width is set after show(), once the dialog's window is showing.
            activity.setDialogWidth(addDialog, 0.9f);
            return;
        }
        ArrayList<ApiEntry> entries = activity.apiEntries;
        // With no APIs the button is left enabled and no task starts.
        if (entries.isEmpty()) {
            activity.showMessage(1200L, "暂无API可测速");
            return;
        }
        // With three APIs the button reads "测速中 0/3"; each SpeedTestCallback gets the shared
        // counter and the total to report progress.
        views.speedTestButton.setEnabled(false);
        views.speedTestButton.setText("测速中 0/" + entries.size());
        IntHolder counter = new IntHolder();
        // Iterating over a copy keeps changes to apiEntries during submission from breaking this
        // loop.
        for (ApiEntry entry : new ArrayList<>(entries)) {
            activity.interfaceClient.executor.execute(new BackgroundTask(activity.interfaceClient, entry.url,
                    new SpeedTestCallback(entry, counter, views, entries.size(), activity, null, dialog, null, null), 4));
        }
    }
}
