/*
 * Handles the confirm click of two add dialogs, picked by mode, and casts binding to PopupBinding
 * for mode 1 and AddApiBinding otherwise. Both paths trim the input, check the URL, and disable
 * the button with a progress label before handing the work to the activity's client. Mode 1 runs a
 * BackgroundTask on the client's executor, and other modes enqueue an AddApiHandler.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.example.diyvod.MainActivity;

/**
 * Confirm buttons. Mode 1: add the typed subscription (http(s) addresses; an encrypted share has no
 * decoder here and is refused). Mode 2: check and add the typed API.
 */
public final class SubscriptionActionListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Object binding;
    public final DialogViews views;
    public final Dialog listDialog;
    public final Dialog addDialog;
    public final int mode;

    public SubscriptionActionListener(MainActivity activity, Object binding, DialogViews views, Dialog listDialog, Dialog addDialog, int mode) {
        this.activity = activity;
        this.binding = binding;
        this.views = views;
        this.listDialog = listDialog;
        this.addDialog = addDialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        VodApi client = activity.interfaceClient;
        if (mode == 1) {
            PopupBinding dialogBinding = (PopupBinding) binding;
            String url = StringUtils.trim(dialogBinding.input.getText()).toString();
            // Blankness is checked first so empty input gets its own message rather than the
            // invalid-URL one.
            if (StringUtils.isBlank(url)) {
                activity.showMessage(1200L, "请输入订阅地址");
            } else if (!MainActivity.isValidUrl(url)) {
                activity.showMessage(1700L, "不是有效的接口类型不可添加。");
            } else {
                TextView button = dialogBinding.confirmButton;
                button.setEnabled(false);
                button.setText("添加中...");
                // The callback receives the disabled button through a ValueRef.
                ValueRef ref = new ValueRef();
                ref.value = button;
                client.executor.execute(new BackgroundTask(client, url, new AddInterfaceCallback(ref, activity, url, views, listDialog, addDialog), 5));
            }
            return;
        }
        // Any mode other than 1 lands here, and a binding of another type makes this cast throw
        // ClassCastException.
        AddApiBinding apiBinding = (AddApiBinding) binding;
        String name = StringUtils.trim(apiBinding.nameInput.getText()).toString();
        String url = StringUtils.trim(apiBinding.urlInput.getText()).toString();
        String text = StringUtils.trim(apiBinding.textInput.getText()).toString();
        // Only the URL is checked here. A bad URL puts an error on the field and leaves the button
        // enabled.
        if (!MainActivity.isValidUrl(url)) {
            apiBinding.urlInput.setError("请输入 http:// 或 https:// 地址");
            return;
        }
        apiBinding.primaryButton.setEnabled(false);
        apiBinding.primaryButton.setText("验证中...");
        // A blank name is replaced by a default label before validation starts.
        client.enqueueTask(url, new AddApiHandler(apiBinding, activity, StringUtils.isBlank(name) ? "未命名资源" : name, url, text, views, listDialog, addDialog, 0));
    }
}
