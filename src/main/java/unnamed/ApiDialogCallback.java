/*
 * Handles the result of loading a subscription's API configuration, either refreshing an existing
 * subscription (mode 0) or adding a new one (mode 1), depending on which constructor built the
 * callback. On success it stores the loaded config in the activity's per-subscription map and in
 * the repository, updates the subscription's valid flag and latency, saves the subscription list
 * and rebinds the list dialog. In refresh mode it also rebuilds the subscription's API list,
 * keeping each API's earlier status, and opens a second dialog listing those APIs. On failure the
 * subscription is marked invalid with latency -1 and a message is shown.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.diyvod.MainActivity;
import com.example.diyvod.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ApiDialogCallback implements Callback {
    // 0: refresh an existing subscription and show its API list; 1: add a new subscription
    public final int mode;
    public final MainActivity activity;
    public final SubscriptionEntry subscription;
    public final DialogViews dialogViews;
    public final Dialog dialog;

    /**
     * Builds the add-mode callback; it differs from the refresh constructor at the bottom only in
     * taking the entry before the activity.
     */
    public ApiDialogCallback(SubscriptionEntry apiEntry2, MainActivity mainActivity, DialogViews dialogViews, Dialog dialog) {
        this.mode = 1;
        this.subscription = apiEntry2;
        this.activity = mainActivity;
        this.dialogViews = dialogViews;
        this.dialog = dialog;
    }

    /**
     * Receives a Result whose value is either a Failure or the loaded ApiConfig, and always
     * returns Done.INSTANCE unless a required view of the API dialog is missing.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Result outcome = (Result) obj;
                ArrayList arrayList = this.activity.subscriptions;
                SubscriptionEntry apiEntry2 = this.subscription;
                DialogViews dialogViews = this.dialogViews;
                Dialog dialog = this.dialog;
                Object obj2 = outcome.value;
                // Any value that is not a Failure is treated as the loaded ApiConfig.
                if (!(obj2 instanceof Failure)) {
                    ApiConfig apiConfig = (ApiConfig) obj2;
                    String name = apiEntry2.url;
                    ArrayList apis = apiEntry2.apis;
                    // The in-memory map and the repository are both keyed by the normalized
                    // subscription URL, the same normalization used to match API entries below.
                    this.activity.subscriptionConfigs.put(MainActivity.normalizeKey(name), apiConfig.config);
                    this.activity.interfaceRepository.saveSubscriptionConfig(MainActivity.normalizeKey(name), apiConfig);
                    String activeName = this.activity.getActiveSubscriptionName();
                    // The loaded sources are merged into the base config and reapplied only when
                    // this subscription is the active one; refreshing any other subscription
                    // leaves the live sources unchanged.
                    if (activeName != null && MainActivity.keysMatch(activeName, name)) {
                        MainConfig sourceConfig = this.activity.activeConfig = apiConfig.config;
                        this.activity.applySources(MainActivity.withSourceConfig(this.activity.baseConfig, sourceConfig));
                    }
                    // Previous entries by key, so their status carries over to the refreshed list
                    int capacity = MapHelper.initialCapacity(apis.size());
                    // Sized from the current API count, but never below 16.
                    LinkedHashMap previousEntries = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    int size = apis.size();
                    for (int j = 0; j < size; j++) {
                        ApiEntry apiEntry = (ApiEntry) apis.get(j);
                        previousEntries.put(MainActivity.normalizeKey(apiEntry.url), apiEntry);
                    }
                    apiEntry2.valid = Boolean.TRUE;
                    apiEntry2.latencyMs = apiConfig.latencyMs;
                    // The list is cleared only after previousEntries holds the old entries, which
                    // are the only remaining source of their status.
                    apis.clear();
                    ArrayList arrayList2 = apiConfig.apis;
                    ArrayList arrayList3 = new ArrayList(arrayList2.size());
                    int size2 = arrayList2.size();
                    for (int k = 0; k < size2; k++) {
                        ApiEntry apiEntry3 = (ApiEntry) arrayList2.get(k);
                        // Old and new entries are matched by normalized URL; if the old list had X
                        // with valid TRUE and latency 120 and the config lists X and Y, the new X
                        // takes TRUE and 120 while Y keeps the values it came with.
                        ApiEntry apiEntry4 = (ApiEntry) previousEntries.get(MainActivity.normalizeKey(apiEntry3.url));
                        if (apiEntry4 != null) {
                            apiEntry3.valid = apiEntry4.valid;
                            apiEntry3.latencyMs = apiEntry4.latencyMs;
                        }
                        arrayList3.add(apiEntry3);
                    }
                    // Refilling the same list object keeps it attached to the subscription entry,
                    // so saveSubscriptions below stores the new APIs.
                    apis.addAll(arrayList3);
                    ConfigStore configStore = this.activity.interfaceRepository;
                    if (configStore == null) {
                        Checks.throwUninitializedProperty("interfaceRepository");
                        throw null;
                    }
                    configStore.saveSubscriptions(arrayList);
                    // Rebinds the outer subscription list so the updated valid flag and latency
                    // show there.
                    this.activity.bindSubscriptionList(dialogViews, dialog);
                    View inflate = this.activity.getLayoutInflater().inflate(R.layout.dialog_subscription_api, null, false);
                    int i3 = R.id.apiListContainer;
                    // Each required view is looked up in turn; if one is missing, its resource
                    // name is logged and invoke returns null, so no API dialog opens and the
                    // failure check below is never reached.
                    LinearLayout linearLayout = (LinearLayout) Preconditions.findRequiredView(inflate, R.id.apiListContainer);
                    if (linearLayout == null) {
                        ErrorLogger.logError("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
                        return null;
                    } else {
                        int i4 = R.id.apiListScroll;
                        ScrollView scrollView = (ScrollView) Preconditions.findRequiredView(inflate, R.id.apiListScroll);
                        if (scrollView == null) {
                            ErrorLogger.logError("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
                            return null;
                        } else {
                            int i5 = R.id.btnCloseApiDialog;
                            ImageButton imageButton = (ImageButton) Preconditions.findRequiredView(inflate, R.id.btnCloseApiDialog);
                            if (imageButton == null) {
                                ErrorLogger.logError("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i5)));
                                return null;
                            } else {
                                int i6 = R.id.btnTestApis;
                                TextView textView = (TextView) Preconditions.findRequiredView(inflate, R.id.btnTestApis);
                                if (textView == null) {
                                    ErrorLogger.logError("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i6)));
                                    return null;
                                } else {
                                    int i7 = R.id.tvApiDialogTitle;
                                    TextView textView2 = (TextView) Preconditions.findRequiredView(inflate, R.id.tvApiDialogTitle);
                                    if (textView2 == null) {
                                        ErrorLogger.logError("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i7)));
                                        return null;
                                    } else {
                                        int i8 = R.id.tvApiEmpty;
                                        TextView textView3 = (TextView) Preconditions.findRequiredView(inflate, R.id.tvApiEmpty);
                                        if (textView3 == null) {
                                            ErrorLogger.logError("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i8)));
                                            return null;
                                        } else {
                                            LinearLayout linearLayout2 = (LinearLayout) inflate;
                                            DialogViews dialogViews2 = new DialogViews(linearLayout2, linearLayout, scrollView, imageButton, textView, textView2, textView3);
                                            Dialog createDialog = this.activity.createDialog(linearLayout2);
                                            // The title shows the subscription URL in brackets.
                                            textView2.setText("【" + name + "】API列表");
                                            imageButton.setOnClickListener(new DismissDialogClickListener(createDialog, 0));
                                            // The speed-test handler receives both the new API
                                            // dialog with its views and the outer list dialog with
                                            // its views.
                                            textView.setOnClickListener(new SpeedTestClickListener(this.activity, apiEntry2, dialogViews2, createDialog, dialogViews, dialog));
                                            // The API rows are bound before the dialog is shown.
                                            this.activity.bindSubscriptionApiList(apiEntry2, dialogViews2, createDialog, dialog);
                                            createDialog.show();
                                            // The width is set after show(), on the dialog that is
                                            // already displayed.
                                            this.activity.setDialogWidth(createDialog, 0.98f);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Checked separately from the success branch rather than as an else; when the
                // value carries an exception, the invalid status is saved with the whole list and
                // the list is rebound.
                if (Result.exceptionOf(obj2) != null) {
                    apiEntry2.valid = Boolean.FALSE;
                    // -1 is the latency stored for a subscription that failed to load.
                    apiEntry2.latencyMs = -1L;
                    ConfigStore configStore2 = this.activity.interfaceRepository;
                    if (configStore2 == null) {
                        Checks.throwUninitializedProperty("interfaceRepository");
                        throw null;
                    }
                    configStore2.saveSubscriptions(arrayList);
                    this.activity.bindSubscriptionList(dialogViews, dialog);
                    this.activity.showMessage(1800L, "API无效，未找到API影视资源");
                }
                return Done.INSTANCE;
            default:
                // Add mode: on success a new entry for the URL is appended to the activity's
                // subscription list.
                Result addOutcome = (Result) obj;
                ArrayList arrayList4 = this.activity.subscriptions;
                Object obj3 = addOutcome.value;
                if (!(obj3 instanceof Failure)) {
                    ApiConfig apiConfig2 = (ApiConfig) obj3;
                    // The pending entry is updated as well, although the list receives a separate
                    // SubscriptionEntry built below.
                    this.subscription.valid = Boolean.TRUE;
                    SubscriptionEntry apiEntry5 = this.subscription;
                    apiEntry5.latencyMs = apiConfig2.latencyMs;
                    this.activity.subscriptionConfigs.put(MainActivity.normalizeKey(apiEntry5.url), apiConfig2.config);
                    this.activity.interfaceRepository.saveSubscriptionConfig(MainActivity.normalizeKey(apiEntry5.url), apiConfig2);
                    // The appended entry gets its own copy of the config's API list, so adding or
                    // removing APIs in one list does not affect the other.
                    arrayList4.add(new SubscriptionEntry(this.subscription.url, Boolean.TRUE, apiConfig2.latencyMs, new ArrayList(apiConfig2.apis)));
                    ConfigStore configStore3 = this.activity.interfaceRepository;
                    if (configStore3 == null) {
                        Checks.throwUninitializedProperty("interfaceRepository");
                        throw null;
                    }
                    configStore3.saveSubscriptions(arrayList4);
                    this.activity.bindSubscriptionList(this.dialogViews, this.dialog);
                    this.activity.showMessage(1200L, "添加成功");
                }
                if (Result.exceptionOf(obj3) != null) {
                    // On failure nothing is appended or saved; the pending entry is only marked
                    // invalid and the list rebound.
                    this.subscription.valid = Boolean.FALSE;
                    this.subscription.latencyMs = -1L;
                    this.activity.bindSubscriptionList(this.dialogViews, this.dialog);
                    this.activity.showMessage(1700L, "不是有效的接口类型不可添加。");
                }
                return Done.INSTANCE;
        }
    }

    /**
     * Builds the refresh-mode callback; the activity comes first here, the reverse of the add-mode
     * constructor.
     */
    public ApiDialogCallback(MainActivity mainActivity, SubscriptionEntry apiEntry2, DialogViews dialogViews, Dialog dialog) {
        this.mode = 0;
        this.activity = mainActivity;
        this.subscription = apiEntry2;
        this.dialogViews = dialogViews;
        this.dialog = dialog;
    }
}
