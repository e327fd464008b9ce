/*
 * Finishes the add-interface dialog once loading the config at sourceUrl completes. The confirm
 * button is re-enabled and relabelled first, whatever the outcome. On success the config is cached
 * and stored, appended as an enabled subscription, the subscription list is saved and rebound, and
 * the add dialog is dismissed. On failure an invalid-interface message is shown.
 */
package unnamed;

import android.app.Dialog;
import android.widget.TextView;

import com.example.diyvod.MainActivity;

import java.util.ArrayList;

public final class AddInterfaceCallback implements Callback {
    /**
     * Holds the confirm TextView. It is read through ValueRef.value when the callback runs.
     */
    public final ValueRef button;

    public final MainActivity activity;

    public final String sourceUrl;

    public final DialogViews section;

    public final Dialog listDialog;

    public final Dialog addDialog;

    public AddInterfaceCallback(ValueRef valueRef, MainActivity mainActivity, String str, DialogViews dialogViews, Dialog dialog, Dialog dialog2) {
        this.button = valueRef;
        this.activity = mainActivity;
        this.sourceUrl = str;
        this.section = dialogViews;
        this.listDialog = dialog;
        this.addDialog = dialog2;
    }

    @Override
    public final Object invoke(Object obj) {
        Result outcome = (Result) obj;
        ValueRef valueRef = this.button;
        MainActivity mainActivity = this.activity;
        String str = this.sourceUrl;
        DialogViews dialogViews = this.section;
        Dialog dialog = this.listDialog;
        Dialog dialog2 = this.addDialog;
        TextView textView = (TextView) valueRef.value;
        textView.setEnabled(true);
        textView.setText("确定添加");
        Object obj2 = outcome.value;
        if (!(obj2 instanceof Failure)) {
            ApiConfig apiConfig = (ApiConfig) obj2;
            // The in-memory map and the repository both receive the same normalizeKey(sourceUrl)
            // key.
            mainActivity.subscriptionConfigs.put(MainActivity.normalizeKey(str), apiConfig.config);
            mainActivity.interfaceRepository.saveSubscriptionConfig(MainActivity.normalizeKey(str), apiConfig);
            // The new entry starts enabled and carries the measured latency. Its api list is a
            // copy made with the ArrayList copy constructor, so later changes to apiConfig.apis
            // leave the entry unchanged.
            mainActivity.subscriptions.add(new SubscriptionEntry(str, Boolean.valueOf(true), apiConfig.latencyMs, new ArrayList(apiConfig.apis)));
            mainActivity.refreshSubscriptions();
            ConfigStore configStore = mainActivity.interfaceRepository;
            if (configStore == null) {
                Checks.throwUninitializedProperty("interfaceRepository");
                throw null;
            }
            // The subscriptions are persisted after the add. The list dialog is then rebound
            // before the add dialog is dismissed.
            configStore.saveSubscriptions(mainActivity.subscriptions);
            mainActivity.bindSubscriptionList(dialogViews, dialog);
            dialog2.dismiss();
            mainActivity.showMessage(1200, "添加成功");
        }
        if (Result.exceptionOf(obj2) != null) {
            mainActivity.showMessage(1700, "不是有效的接口类型不可添加。");
        }
        return Done.INSTANCE;
    }
}
