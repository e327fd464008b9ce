/*
 * Routes one of five button actions on a MainActivity: saving an API entry to the activity's list
 * and persisting it, submitting a search, picking a category and reloading videos, playing a typed
 * URL, or starting an API check. Every branch reads its inputs from target and extra and calls
 * back into the activity, which owns the list, the repository, the client and the selection state.
 */
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.example.diyvod.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * One listener for several dialog buttons. action fixes what target and extra must be: 0
 * ApiEntry/subscription, 1 and 3 DialogBinding/Dialog, 2 Category/Dialog, and any other value
 * ApiEntry/Dialog. A mismatch throws ClassCastException on click.
 */
public final class DialogClickListener implements android.view.View.OnClickListener
{
    public final int action;
    public final MainActivity activity;
    public final Object target;
    public final Object extra;

    public DialogClickListener(MainActivity activity, Object target, Object extra, int action)
    {
        this.action = action;
        this.activity = activity;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
        case 0:
        {
            ApiEntry entry = (ApiEntry)target;
            SubscriptionEntry category = (SubscriptionEntry)extra;
            ArrayList arraylist = activity.apiEntries;
            // The scan looks for an entry whose url matches by keysMatch. On a match it shows a
            // message and returns, so no duplicate is added or saved. An empty list skips the scan
            // and goes straight to adding.
            if (arraylist == null || !arraylist.isEmpty())
            {
                int size = arraylist.size();
                for (int index = 0; index < size; index++)
                {
                    if (MainActivity.keysMatch(((ApiEntry)arraylist.get(index)).url, entry.url))
                    {
                        activity.showMessage(1800L, "\u60A8\u7684api\u8D44\u6E90\u5217\u8868\u5DF2\u6709\uff0C\u65E0\u987B\u6536\u85CF\u6216\u6DFB\u52A0");
                        return;
                    }
                }
            }
            // The stored copy takes its source URL from the subscription in extra, not from the entry.
            arraylist.add(new ApiEntry(entry.name, entry.url, entry.text, category.url, entry.valid, entry.latencyMs));
            // A missing repository goes through throwUninitializedProperty. If that call returns,
            // the throw null below still stops the method with a NullPointerException, so nothing
            // is saved.
            ConfigStore repository = activity.interfaceRepository;
            if (repository == null)
            {
                Checks.throwUninitializedProperty("interfaceRepository");
                throw null;
            }
            // The whole list is saved, including the entry just added above.
            repository.saveApiResources(arraylist);
            activity.showMessage(1200L, "\u6DFB\u52A0\u5230API\u6210\u529F");
            return;
        }

        case 1:
            MainActivity.submitSearch(activity, (DialogBinding)target, (Dialog)extra);
            return;

        case 2:
        {
            Category category = (Category)target;
            Dialog dialog = (Dialog)extra;
            // categoryId is set and keyword cleared before applyCategory and loadVideos run. A
            // nonzero id is passed as true.
            int categoryId = activity.selectedCategoryId = category.id;
            activity.searchKeyword = "";
            activity.applyCategory(categoryId != 0);
            // The dialog closes before loadVideos, so the reload starts with the new category and
            // an empty keyword.
            dialog.dismiss();
            activity.loadVideos(true);
            return;
        }

        case 3:
        {
            DialogBinding dialogbinding = (DialogBinding)target;
            Dialog dialog = (Dialog)extra;
            EditText text = dialogbinding.input;
            // The keyboard is hidden first, so it is gone whether the URL is rejected or played.
            activity.hideKeyboard(text);
            String url = StringUtils.trim(text.getText().toString()).toString();
            // A URL that starts with neither scheme sets an error on the field and leaves the
            // dialog open for editing.
            if (!StringUtils.startsWith(url, "http://", true) && !StringUtils.startsWith(url, "https://", true))
            {
                text.setError("\u8BF7\u8F93\u5165 http:// \u6216 https:// \u5730\u5740");
            } else
            {
                // The dialog is dismissed before playback is attempted, so a failure only surfaces
                // as the message shown further down.
                dialog.dismiss();
                Object result;
                try
                {
                    ClippingConfigBuilder clipBuilder = new ClippingConfigBuilder();
                    List list = Collections.EMPTY_LIST;
                    ImmutableList subtitles = ImmutableList.EMPTY;
                    LiveConfigBuilder liveBuilder = new LiveConfigBuilder();
                    RequestInfo requestInfo = RequestInfo.EMPTY;
                    Uri uri = Uri.parse(url);
                    String path = StringUtils.substringBefore(url, '?').toLowerCase(Locale.ROOT);
                    // An HLS path gets an explicit MIME type; any other path passes null.
                    String mimeType = StringUtils.isHlsPath(path) ? "application/x-mpegURL" : null;
                    LocalConfiguration source = uri != null ? new LocalConfiguration(uri, mimeType, null, list, subtitles, -9223372036854775807L) : null;
                    activity.playMedia(new MediaSourceRequest("", new ClippingConfig(clipBuilder), source, new TimingParameters(liveBuilder), ItemMetadata.EMPTY, requestInfo), url);
                    result = Done.INSTANCE;
                }
                catch (Throwable e)
                {
                    result = new Failure(e);
                }
                if (Result.exceptionOf(result) != null)
                {
                    activity.showMessage(1500L, "\u5f71\u7247\u5730\u5740\u5931\u6548,\u8bf7\u9009\u62e9\u5176\u4ed6\u7ebf\u8def\u5c1d\u8bd5\u3002");
                }
            }
            return;
        }

        default:
        {
            ApiEntry entry = (ApiEntry)target;
            Dialog dialog = (Dialog)extra;
            // The dialog is not dismissed here; it is handed to ApiCheckCallback together with the
            // entry and the activity, and the check of entry.url runs through enqueueTask.
            activity.showMessage(1000L, "\u6B63\u5728\u9A8C\u8BC1API\u5F71\u89C6\u63A5\u53E3...");
            VodApi client = activity.interfaceClient;
            if (client == null)
            {
                Checks.throwUninitializedProperty("interfaceClient");
                throw null;
            }
            client.enqueueTask(entry.url, new ApiCheckCallback(entry, activity, dialog));
            return;
        }
        }
    }
}
