/*
 * Handles the ApiEvent from checking one ApiEntry. It always records the outcome on the entry; a
 * failure shows a message, and anything else makes the entry the selected source.
 */
package unnamed;

import android.app.Dialog;

import com.example.diyvod.MainActivity;

/** The result of checking one of my APIs before selecting it. */
public final class ApiCheckCallback implements Callback {
    public final ApiEntry entry;
    public final MainActivity activity;
    public final Dialog dialog;

    public ApiCheckCallback(ApiEntry entry, MainActivity activity, Dialog dialog) {
        this.entry = entry;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        ApiEvent result = (ApiEvent) obj;
        // valid is set before the branch, so the entry keeps the result of this check even when
        // selection is refused.
        entry.valid = result instanceof ApiSuccess;
        if (result.equals(ApiFailure.INVALID)) {
            activity.showMessage(1800L, "此api接口无效,请选择其他api接口");
        } else if (result.equals(ApiFailure.NO_VIDEO)) {
            activity.showMessage(1900L, "该接口暂无影视资源,请选择其他API接口");
        } else {
            // Selecting an API removes any selected subscription from preferences. apply() writes
            // asynchronously, so the values read back in memory at once, but the disk write may
            // finish later.
            activity.interfaceRepository.prefs.edit()
                    .putString("selected_source", "api")
                    .remove("selected_subscription")
                    .putString("selected_api_url", entry.url)
                    .putString("selected_api_name", entry.name)
                    .putString("selected_api_origin_subscription", entry.sourceUrl)
                    .apply();
            activity.selectSubscription("");
            activity.refreshApiSelection();
            activity.interfaceRepository.saveApiResources(activity.apiEntries);
            // The switch to entry.url comes after the selection is stored and saved, and before
            // categories and videos are reloaded.
            activity.switchApi(entry.url);
            activity.loadCategories();
            activity.loadVideos(true);
            dialog.dismiss();
            activity.showMessage(1300L, "已选择：" + entry.name);
        }
        return Done.INSTANCE;
    }
}
