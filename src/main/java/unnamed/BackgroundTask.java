/*
 * Bundles one job with three untyped arguments so a single Runnable type can be queued, and run()
 * switches on kind to cast first, second and third to the types that job expects. The network jobs
 * (kinds 0, 2, 4 and 5) do blocking HTTP work. They turn every outcome or throwable into a result
 * object and post a Delivery to the client's main handler, so callbacks run on that handler's
 * thread. Kind 1 tears down an audio track and releases a reference on SharedExecutor, kind 3
 * starts a font load, and kinds 6 and 7 scroll a dialog. Kind 8 rebuilds a period queue, and any
 * other kind joins a surface sync group.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.window.SurfaceSyncGroup;

import com.example.diyvod.MainActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONObject;

// Runs one of several small tasks, selected by kind, on the three captured values.
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(); 0 through 8 pick specific jobs and every other value falls
     * through to the surface sync job.
     */
    public final int kind;

    /**
     * Meaning depends on kind; each branch casts these values, so passing the wrong types for a
     * kind fails with ClassCastException only when run() executes.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The three values come first and kind comes last, unlike the order in which the fields are
     * declared.
     */
    public BackgroundTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Fetches the main configuration with a GET, validates it in stages and posts either a
            // MainConfig or a Failure; every check throws, so the single catch below turns it into
            // a Failure.
            case 0: {
                VodApi apiClient = (VodApi) this.first;
                String str = (String) this.second;
                ActivityResultHandler configCallback = (ActivityResultHandler) this.third;
                Object result;
                try {
                    HttpResponse httpRequestRaw = apiClient.httpGet(str);
                    String str2 = httpRequestRaw.body;
                    // Only exactly 200 is accepted, so other 2xx codes such as 204 are also
                    // reported as failures.
                    if (httpRequestRaw.code != 200) {
                        throw new IllegalStateException("HTTP " + httpRequestRaw.code);
                    }
                    if (StringUtils.isBlank(str2)) {
                        throw new IllegalStateException("empty body");
                    }
                    JSONObject parse = JsonUtils.parse(str2);
                    if (parse == null) {
                        throw new IllegalStateException("invalid config response");
                    }
                    // A body without a code field passes; a code field that is present but not 200
                    // fails with the server's msg text, or with the default message if msg is
                    // absent.
                    if (parse.has("code") && parse.optInt("code", 200) != 200) {
                        throw new IllegalStateException(parse.optString("msg", "config code invalid"));
                    }
                    // A missing or non-object data section is replaced by an empty object, so the
                    // string fields below fall back to empty strings instead of failing.
                    JSONObject optJSONObject = parse.optJSONObject("data");
                    if (optJSONObject == null) {
                        optJSONObject = new JSONObject();
                    }
                    String logo = StringUtils.trim(optJSONObject.optString("logo", "")).toString();
                    String name = StringUtils.trim(optJSONObject.optString("name", "")).toString();
                    String webUrl = StringUtils.trim(optJSONObject.optString("weburl", "")).toString();
                    String video = StringUtils.trim(optJSONObject.optString("shipin", "")).toString();
                    List popups = VodApi.parseCardList(parse.optJSONArray("tanchuang"), true);
                    List ads = VodApi.parseCardList(parse.optJSONArray("guanggao"), false);
                    List subUrls = VodApi.parseSubUrls(parse.optJSONArray("suburl"));
                    List apiUrls = VodApi.parseResourceList(parse.optJSONArray("apiurl"));
                    AppVersion appVersion = null;
                    JSONArray optJSONArray = parse.optJSONArray("version");
                    // Only the first element of the version array is used; an absent or empty
                    // array, or a non-object first element, leaves appVersion null.
                    if (optJSONArray != null && optJSONArray.length() != 0) {
                        JSONObject optJSONObject2 = optJSONArray.optJSONObject(0);
                        if (optJSONObject2 != null) {
                            appVersion = new AppVersion(JsonUtils.optString(optJSONObject2, "url", ""), JsonUtils.optString(optJSONObject2, "banben", ""));
                        }
                    }
                    result = new MainConfig(logo, name, webUrl, video, popups, ads, subUrls, apiUrls, appVersion);
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                // The post sits outside the try, so the callback is posted once on the main
                // handler whether parsing succeeded or threw.
                apiClient.mainHandler.post(new Delivery(configCallback, result, 1));
                return;
            }
            case 1: {
                AudioTrack audioTrack = (AudioTrack) this.first;
                Handler handler = (Handler) this.second;
                MessageDispatcher messageDispatcher = (MessageDispatcher) this.third;
                // The finally block runs even if flush or release throws, so the notification and
                // the reference release are not skipped; the exception still propagates
                // afterwards.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The notification is posted only while the handler's looper thread is still
                    // alive.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new Action(6, messageDispatcher));
                    }
                    // SharedExecutor is reference counted under its lock; when this release drops
                    // the count from 1 to 0, the executor is shut down and the static field
                    // cleared.
                    synchronized (SharedExecutor.lock) {
                        if (--SharedExecutor.refCount == 0) {
                            ExecutorService sharedExecutor = SharedExecutor.sharedExecutor;
                            sharedExecutor.shutdown();
                            SharedExecutor.sharedExecutor = null;
                        }
                    }
                }
                return;
            }
            // Performs a direct GET to the URL built from params with 12 s connect and 18 s read
            // timeouts, and delivers the parsed JSON object or a Failure.
            case 2: {
                VodApi vodApi = (VodApi) this.first;
                LinkedHashMap params = (LinkedHashMap) this.second;
                Callback callback = (Callback) this.third;
                Object result;
                try {
                    String buildUrl = vodApi.buildUrl(params);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(buildUrl).openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setConnectTimeout(12000);
                    httpURLConnection.setReadTimeout(18000);
                    httpURLConnection.setInstanceFollowRedirects(true);
                    httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 DiyVod/1.0");
                    httpURLConnection.setRequestProperty("Accept", "application/json,text/plain,*/*");
                    try {
                        int responseCode = httpURLConnection.getResponseCode();
                        // Non-2xx responses are read from the error stream, so the body is
                        // consumed before the status check below throws.
                        InputStream inputStream = 200 <= responseCode && responseCode < 300
                                ? httpURLConnection.getInputStream() : httpURLConnection.getErrorStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, java.nio.charset.StandardCharsets.UTF_8));
                        String body;
                        try {
                            body = ReaderUtils.readAll(reader);
                        } catch (Throwable th) {
                            Closer.closeFinally(reader, th);
                            throw th;
                        }
                        reader.close();
                        if (200 > responseCode || responseCode >= 300) {
                            throw new IllegalStateException("HTTP " + responseCode);
                        }
                        if (StringUtils.isBlank(body)) {
                            throw new IllegalStateException("接口返回为空");
                        }
                        // new JSONObject throws if the body is not a JSON object, and the outer
                        // catch converts that into a Failure.
                        result = new JSONObject(body);
                    } finally {
                        // disconnect runs whether reading succeeded or failed, releasing the
                        // connection before the result is posted.
                        httpURLConnection.disconnect();
                    }
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                vodApi.mainHandler.post(new Delivery(callback, result, 9));
                return;
            }
            case 3: {
                EmojiConfig emojiConfig = (EmojiConfig) this.first;
                // Looks up the font provider and hands the given executor to its loader; on any
                // failure the callback is told and the executor is shut down here, since no load
                // will use it.
                LoadCallback loadCallback = (LoadCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    FontRequestResult fontRequestResult = Closer.loadFontProvider(emojiConfig.context);
                    if (fontRequestResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoader fontLoader = fontRequestResult.loader;
                    // The executor is assigned under the loader's lock, so code reading it under
                    // the same lock sees the new value.
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = threadPoolExecutor;
                    }
                    fontLoader.load(new ExecutorCallback(loadCallback, threadPoolExecutor));
                } catch (Throwable th) {
                    loadCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            case 4: {
                VodApi vodApi2 = (VodApi) this.first;
                String str2 = (String) this.second;
                Callback pingCallback = (Callback) this.third;
                Object pingResult;
                try {
                    // Probes with the values 6000 and 8000, smaller than the 8000 and 10000 used
                    // for subscriptions; reachable is true only for code 200, so a 301 yields
                    // PingResult(301, latency, false).
                    HttpResponse httpPost = vodApi2.httpPost(6000, 8000, str2);
                    int code = httpPost.code;
                    boolean reachable = code == 200;
                    pingResult = new PingResult(code, httpPost.latencyMs, reachable);
                } catch (Throwable th) {
                    pingResult = new Failure(th);
                }
                // Any failure is reported as an unreachable result.
                PingResult ping = (PingResult) (Result.exceptionOf(pingResult) != null
                        ? new PingResult(-1, -1L, false) : pingResult);
                vodApi2.mainHandler.post(new Delivery(pingCallback, ping, 16));
                return;
            }
            // Loads a subscription with the same status, body and code checks as the config job,
            // plus a required apiurl array; its MainConfig carries only logo, name, web URL and
            // the two card lists, with an empty string, empty lists and a null version elsewhere.
            case 5: {
                VodApi vodApi3 = (VodApi) this.first;
                String str3 = (String) this.second;
                Callback subscriptionCallback = (Callback) this.third;
                Object result;
                try {
                    HttpResponse httpPost2 = vodApi3.httpPost(8000, 10000, str3);
                    String str4 = httpPost2.body;
                    if (httpPost2.code != 200) {
                        throw new IllegalStateException("HTTP " + httpPost2.code);
                    }
                    if (StringUtils.isBlank(str4)) {
                        throw new IllegalStateException("empty body");
                    }
                    JSONObject parse2 = JsonUtils.parse(str4);
                    if (parse2 == null) {
                        throw new IllegalStateException("invalid subscription response");
                    }
                    if (parse2.has("code") && parse2.optInt("code", 200) != 200) {
                        throw new IllegalStateException(parse2.optString("msg", "subscription code invalid"));
                    }
                    // A missing apiurl key and an apiurl that is present but not an array are
                    // reported with different messages.
                    if (!parse2.has("apiurl")) {
                        throw new IllegalStateException("missing apiurl");
                    }
                    JSONArray optJSONArray2 = parse2.optJSONArray("apiurl");
                    if (optJSONArray2 == null) {
                        throw new IllegalStateException("apiurl is not array");
                    }
                    JSONObject optJSONObject3 = parse2.optJSONObject("data");
                    if (optJSONObject3 == null) {
                        optJSONObject3 = new JSONObject();
                    }
                    String logo = StringUtils.trim(optJSONObject3.optString("logo", "")).toString();
                    String name = StringUtils.trim(optJSONObject3.optString("name", "")).toString();
                    String webUrl = StringUtils.trim(optJSONObject3.optString("weburl", "")).toString();
                    List popups = VodApi.parseCardList(parse2.optJSONArray("tanchuang"), true);
                    List ads = VodApi.parseCardList(parse2.optJSONArray("guanggao"), false);
                    MainConfig mainConfig2 = new MainConfig(logo, name, webUrl, "", popups, ads, new ArrayList(), new ArrayList(), null);
                    // The request's measured latency is passed into ApiConfig alongside the parsed
                    // resource list.
                    long j = httpPost2.latencyMs;
                    ArrayList parseResourceList = VodApi.parseResourceList(optJSONArray2);
                    result = new ApiConfig(j, parseResourceList, mainConfig2);
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                vodApi3.mainHandler.post(new Delivery(subscriptionCallback, result, 18));
                return;
            }
            case 6: {
                // Scrolls the dialog so the text view sits below the top edge by the margin from
                // dp(18); the target is clamped at 0, so a view at top 20 with a 36-pixel margin
                // scrolls to 0 instead of -16.
                DialogBinding scrollHolder = (DialogBinding) this.first;
                View textView = (TextView) this.second;
                MainActivity mainActivity = (MainActivity) this.third;
                ScrollView scrollView = (ScrollView) scrollHolder.scrollView;
                int top = textView.getTop() - mainActivity.dp(18);
                if (top < 0) {
                    top = 0;
                }
                scrollView.smoothScrollTo(0, top);
                return;
            }
            // Same scroll as the previous case for any view, with the smaller dp(8) margin.
            case 7: {
                DialogBinding scrollHolder2 = (DialogBinding) this.first;
                View view = (View) this.second;
                MainActivity mainActivity2 = (MainActivity) this.third;
                ScrollView scrollView2 = (ScrollView) scrollHolder2.scrollView;
                int top2 = view.getTop() - mainActivity2.dp(8);
                if (top2 < 0) {
                    top2 = 0;
                }
                scrollView2.smoothScrollTo(0, top2);
                return;
            }
            // Replaces the listener's period queue contents with the built list; first and last
            // are updated only for a non-empty list, so an empty build keeps the previous
            // endpoints.
            case 8: {
                MediaPeriodQueue mediaPeriodQueue = (MediaPeriodQueue) this.first;
                ImmutableListBuilder periodListBuilder = (ImmutableListBuilder) this.second;
                Entry entry = (Entry) this.third;
                Listener listener = mediaPeriodQueue.listener;
                ImmutableList build = periodListBuilder.build();
                PeriodQueue queue = listener.periodQueue;
                Player player = listener.player;
                queue.periods = ImmutableList.of(build);
                if (!build.isEmpty()) {
                    queue.first = (Entry) build.get(0);
                    queue.last = entry;
                }
                // resolved is created only on the first run where it is null and is reused
                // afterwards.
                if (queue.resolved == null) {
                    queue.resolved = PeriodQueue.create(player, queue.periods, queue.first, queue.parent);
                }
                // The player is cast to VideoPlayer, and attach receives its current state only
                // after the queue fields are set.
                queue.attach(((VideoPlayer) player).currentState());
                return;
            }
            // Joins the window's root surface to a new sync group, stores the group on the holder,
            // runs the action, then schedules a fresh transaction for the next draw; with no
            // attached root surface nothing happens, including the action.
            default: {
                ContentFrameHolder contentFrameHolder = (ContentFrameHolder) this.first;
                SurfaceView surfaceView = (SurfaceView) this.second;
                Action action = (Action) this.third;
                AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
                if (rootSurfaceControl != null) {
                    SurfaceSyncGroup create = new SurfaceSyncGroup("diyvod-player-sync");
                    contentFrameHolder.syncGroup = create;
                    // add must return true, otherwise checkState throws out of run() before the
                    // action executes.
                    Checks.checkState(create.add(rootSurfaceControl, new SyncReadyCallback()));
                    action.run();
                    MediaMetricsHelper.applyTransactionOnDraw(rootSurfaceControl, PlatformInsetsFontHelper.newSurfaceTransaction());
                }
                return;
            }
        }
    }
}
