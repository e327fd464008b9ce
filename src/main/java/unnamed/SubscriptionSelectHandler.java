/*
 * Handles the result of checking a subscription's API before switching to it. Invalid APIs and
 * APIs with no videos only show a message. On success it marks the subscription and the entry
 * valid and stores the selection in preferences. It then refreshes the activity's subscription and
 * API views, saves the subscription list, switches to the API's URL, reloads categories and
 * videos, and closes both dialogs. Any other event type throws IllegalStateException.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;

import com.example.diyvod.MainActivity;

public final class SubscriptionSelectHandler implements Callback {
    public final MainActivity activity;
    public final SubscriptionEntry subscriptionState;
    public final ApiEntry apiEntry;
    public final Dialog firstDialog;
    public final Dialog secondDialog;

    public SubscriptionSelectHandler(MainActivity activity, SubscriptionEntry subscriptionState, ApiEntry apiEntry, Dialog firstDialog, Dialog secondDialog) {
        this.activity = activity;
        this.subscriptionState = subscriptionState;
        this.apiEntry = apiEntry;
        this.firstDialog = firstDialog;
        this.secondDialog = secondDialog;
    }

    @Override
    public Object invoke(Object obj) {
        // 处理 识别结果
        ApiEvent result = (ApiEvent) obj;

        if (result.equals(ApiFailure.INVALID)) {
            activity.showMessage(1800L, "此api接口无效,请选择其他api接口");
        } else if (result.equals(ApiFailure.NO_VIDEO)) {
            activity.showMessage(1900L, "该接口暂无影视资源,请选择其他API接口");
        } else if (result instanceof ApiSuccess) {
            subscriptionState.valid = true;

            // 选择订阅
            String subscriptionUrl = subscriptionState.url;
            apiEntry.valid = true; // 选中子项目
            String sub_name = apiEntry.name;
            String sub_url = apiEntry.url;

            // 保存配置
            ConfigStore repository = activity.interfaceRepository;
            if (repository == null) {
                Checks.throwUninitializedProperty("interfaceRepository");
                throw null;
            }
            SharedPreferences.Editor editor = repository.prefs.edit();
            editor.putString("selected_source", "subscription");
            editor.putString("selected_subscription", subscriptionUrl);
            editor.putString("selected_api_url", sub_url);
            editor.putString("selected_api_name", sub_name);
            // Removing the origin key clears any value left by an earlier selection, so only the
            // four keys written above describe the current choice.
            editor.remove("selected_api_origin_subscription");
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so reads made by the calls below already see the new selection.
            editor.apply();

            activity.selectSubscription(subscriptionUrl);
            activity.refreshSubscriptions();
            activity.refreshApiSelection();

            // 保存使用
            ConfigStore interfaceRepository = activity.interfaceRepository;
            if (interfaceRepository == null) {
                Checks.throwUninitializedProperty("interfaceRepository");
                throw null;
            }
            interfaceRepository.saveSubscriptions(activity.subscriptions);

            activity.switchApi(sub_url);
            activity.loadCategories();
            activity.loadVideos(true);

            // 关闭对话框
            firstDialog.dismiss();
            secondDialog.dismiss();


            activity.showMessage(1300L, "已选择：" + sub_name);
        } else {
            // An event that is neither a known failure nor ApiSuccess stops here, with no message
            // shown and neither dialog closed.
            throw new IllegalStateException();
        }

        return Done.INSTANCE;
    }
}
