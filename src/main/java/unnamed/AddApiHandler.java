package unnamed;

import android.app.Dialog;
import android.widget.TextView;

import com.example.diyvod.MainActivity;

import java.util.ArrayList;

/**
 * Callback for the result of checking a new API before it is added. Mode 0 and every other mode
 * differ only in which button is reset and whether the new ApiEntry is marked valid.
 */
public final class AddApiHandler implements Callback {
    public final int mode;
    public final AddApiBinding binding;
    public final MainActivity activity;
    public final String name;
    public final String url;
    public final String text;
    public final DialogViews views;
    public final Dialog firstDialog;
    public final Dialog secondDialog;

    public AddApiHandler(AddApiBinding binding, MainActivity activity, String name, String url, String text, DialogViews views, Dialog firstDialog, Dialog secondDialog, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.activity = activity;
        this.name = name;
        this.url = url;
        this.text = text;
        this.views = views;
        this.firstDialog = firstDialog;
        this.secondDialog = secondDialog;
    }

    @Override
    public Object invoke(Object obj) {
        // Any mode other than 0 takes the default branch.
        switch (mode) {
            case 0: {
                // 处理 识别结果
                ArrayList<ApiEntry> apiEntryList = activity.apiEntries;
                ApiEvent apiEvent = (ApiEvent) obj;
                TextView submitButton = binding.primaryButton;
                // The button is re-enabled and its label restored for every outcome, before the
                // result is examined.
                submitButton.setEnabled(true);
                submitButton.setText("提交添加");

                if (apiEvent.equals(ApiFailure.INVALID)) {
                    activity.showMessage(1800L, "此api接口无效,请选择其他api接口");
                } else if (apiEvent.equals(ApiFailure.NO_VIDEO)) {
                    activity.showMessage(1900L, "该接口暂无影视资源,请选择其他API接口");
                } else if (apiEvent instanceof ApiSuccess) {
                    // 添加解析
                    // The entry is appended with an empty source URL, valid set to true and -1L.
                    // The list is not checked for duplicates, so adding the same URL twice gives
                    // two entries.
                    apiEntryList.add(new ApiEntry(name, url, text, "", true, -1L));
                    // 保存解析列表
                    ConfigStore repository = activity.interfaceRepository;
                    if (repository == null) {
                        Checks.throwUninitializedProperty("interfaceRepository");
                        throw null;
                    }
                    // The list is saved only after a successful check, so failed checks leave both
                    // the list and storage unchanged.
                    repository.saveApiResources(apiEntryList);
                    activity.refreshApiList();
                    activity.bindManagedApiList(views, firstDialog);
                    // Only the add dialog closes. firstDialog stays open and is passed to
                    // bindManagedApiList.
                    secondDialog.dismiss();
                    activity.showMessage(1200L, "API添加成功");
                } else {
                    throw new IllegalStateException();
                }

                return Done.INSTANCE;
            }
            default: {
                // 处理 识别结果
                ArrayList<ApiEntry> apiEntryList = activity.apiEntries;
                ApiEvent result = (ApiEvent) obj;
                TextView submitButton = binding.primaryButton;
                submitButton.setEnabled(true);
                submitButton.setText("提交添加");

                if (result.equals(ApiFailure.INVALID)) {
                    activity.showMessage(1800L, "此api接口无效,请选择其他api接口");
                } else if (result.equals(ApiFailure.NO_VIDEO)) {
                    activity.showMessage(1900L, "该接口暂无影视资源,请选择其他API接口");
                } else if (result instanceof ApiSuccess) {
                    // 添加解析
                    apiEntryList.add(new ApiEntry(name, url, text, "", null, -1L));
                    // 保存解析列表
                    ConfigStore repository = activity.interfaceRepository;
                    if (repository == null) {
                        Checks.throwUninitializedProperty("interfaceRepository");
                        throw null;
                    }
                    repository.saveApiResources(apiEntryList);
                    activity.refreshApiList();
                    activity.bindManagedApiList(views, firstDialog);
                    secondDialog.dismiss();
                    activity.showMessage(1200L, "API添加成功");

                } else {
                    // Reached by any event that is neither a known failure nor ApiSuccess. The
                    // button is already re-enabled at this point.
                    throw new IllegalStateException();
                }

                return Done.INSTANCE;
            }
        }
    }
}
