/*
 * Handles two buttons of the subscription dialog, with the mode chosen at construction. Mode 0
 * builds and shows a second dialog for entering a subscription URL, and its confirm listener
 * receives both the outer dialog and the new one. Any other mode speed-tests every distinct
 * subscription URL. It starts one background request per URL, and all the result handlers share
 * one progress counter and the total count.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.diyvod.MainActivity;
import com.example.diyvod.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

public final class AddSubscriptionClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public final DialogViews holder;
    public final Dialog dialog;

    public AddSubscriptionClickListener(MainActivity activity, DialogViews holder, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_add_subscription, null, false);
                // i2 always holds the id of the view being looked up, so when a lookup fails the
                // code after the nested ifs can name the missing view.
                int i2 = R.id.btnClearSubscriptionInput;
                TextView textView = (TextView) Preconditions.findRequiredView(inflate, R.id.btnClearSubscriptionInput);
                if (textView != null) {
                    i2 = R.id.btnCloseAddSubscription;
                    ImageButton imageButton = (ImageButton) Preconditions.findRequiredView(inflate, R.id.btnCloseAddSubscription);
                    if (imageButton != null) {
                        i2 = R.id.btnConfirmAddSubscription;
                        TextView textView2 = (TextView) Preconditions.findRequiredView(inflate, R.id.btnConfirmAddSubscription);
                        if (textView2 != null) {
                            i2 = R.id.editSubscriptionUrl;
                            EditText editText = (EditText) Preconditions.findRequiredView(inflate, R.id.editSubscriptionUrl);
                            if (editText != null) {
                                // The binding is created only after all four views are found, and
                                // the clear and confirm listeners receive it.
                                PopupBinding inputBinding = new PopupBinding((LinearLayout) inflate, textView, imageButton, textView2, editText);
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                Dialog addDialog = activity.createDialog(linearLayout);
                                editText.setHint("http(s)地址或加密分享内容");
                                imageButton.setOnClickListener(new DismissDialogClickListener(addDialog, 9));
                                textView.setOnClickListener(new BindingActionListener(1, inputBinding));
                                textView2.setOnClickListener(new SubscriptionActionListener(activity, inputBinding, this.holder, this.dialog, addDialog, 1));
                                addDialog.show();
                                // The width is applied after show(), once the dialog window
                                // exists.
                                activity.setDialogWidth(addDialog, 0.9f);
                                editText.requestFocus();
                                Window window = addDialog.getWindow();
                                if (window != null) {
                                    // The keyboard opens for the focused URL field.
                                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                    return;
                                }
                                return;
                            }
                        }
                    }
                }
                // Reached only when a required view is null. It logs that view's resource name and
                // shows no dialog.
                String resourceName = inflate.getResources().getResourceName(i2);
                ErrorLogger.logError("Missing required view with ID: ".concat(resourceName));
                return;
            }
            default: {
                TextView textView3 = holder.speedTestButton;
                MainActivity mainActivity = this.activity;
                // Entries are processed in the order CollectionUtils.concat returns them. When two
                // entries share a URL, only the first one is kept.
                ArrayList entries = CollectionUtils.concat(mainActivity.configSubscriptions, mainActivity.getSubscriptions());
                HashSet hashSet = new HashSet();
                ArrayList arrayList = new ArrayList();
                // Keep one entry per URL, ignoring case and trailing slashes.
                for (Object obj : entries) {
                    String trimmed = StringUtils.trimEnd(StringUtils.trim(((SubscriptionEntry) obj).url).toString(), '/');
                    Locale locale = Locale.ROOT;
                    String lowerCase = trimmed.toLowerCase(locale);
                    if (hashSet.add(lowerCase)) {
                        arrayList.add(obj);
                    }
                }
                if (arrayList.isEmpty()) {
                    mainActivity.showMessage(1200L, "暂无订阅接口可测速");
                    return;
                }
                // The button is disabled for the duration of the test, and its text starts at 0
                // out of the number of distinct URLs.
                textView3.setEnabled(false);
                int size = arrayList.size();
                // One counter is shared by every SpeedTestResultHandler created below, each of
                // which also gets the total size, so all results count against the same progress.
                IntHolder progressCounter = new IntHolder();
                textView3.setText("测速中 0/" + size);
                for (Object obj : arrayList) {
                    SubscriptionEntry apiEntry22 = (SubscriptionEntry) obj;
                    VodApi vodApi = mainActivity.interfaceClient;
                    // An unset client throws here. URLs already submitted keep running, but none
                    // after this one are started.
                    if (vodApi == null) {
                        Checks.throwUninitializedProperty("interfaceClient");
                        throw null;
                    }
                    String str2 = apiEntry22.url;
                    SpeedTestResultHandler callback = new SpeedTestResultHandler(apiEntry22, progressCounter, holder, size, mainActivity, this.dialog, 0);
                    // Each URL gets its own BackgroundTask on the client's executor, so the tests
                    // run off the click thread.
                    vodApi.executor.execute(new BackgroundTask(vodApi, str2, callback, 4));
                }
                return;
            }
        }
    }
}
