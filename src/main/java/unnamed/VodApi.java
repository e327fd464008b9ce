/*
 * Runs the app's blocking HTTP calls and parses the lists found in config answers. buildUrl adds
 * query parameters to the base URL, and httpGet and httpPost share one request routine that
 * returns the status code, body text and elapsed time. enqueueTask runs a list request to another
 * API on the executor and sends its result through a VodResultCallback in check mode. The parse
 * helpers turn JSON arrays into ads, subscription entries and API resources, and treat a null
 * array as empty.
 */
package unnamed;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

/** The app's HTTP client: config and subscription requests, pings, and one video API's requests (its base URL). */
public final class VodApi {
    public final String baseUrl;
    public final ExecutorService executor;
    public final Handler mainHandler;

    public VodApi(String baseUrl, ExecutorService executor, Handler mainHandler) {
        this.baseUrl = baseUrl;
        this.executor = executor;
        this.mainHandler = mainHandler;
    }

    /** The video API URL with the given query parameters. */
    public String buildUrl(LinkedHashMap params) {
        StringBuilder url = new StringBuilder(baseUrl);
        char separator = baseUrl.indexOf('?') < 0 ? '?' : '&';
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            url.append(separator).append(entry.getKey()).append('=');
            // Only values are URL-encoded, as UTF-8; keys are appended as they are.
            url.append(URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8));
            separator = '&';
        }
        return url.toString();
    }

    public HttpResponse httpGet(String url) throws Exception {
        return request("GET", 10000, 15000, url);
    }

    public HttpResponse httpPost(int connectTimeoutMs, int readTimeoutMs, String url) throws Exception {
        return request("POST", connectTimeoutMs, readTimeoutMs, url);
    }

    private static HttpResponse request(String method, int connectTimeoutMs, int readTimeoutMs, String url) throws Exception {
        // The elapsed time counts from before the connection opens until the body has been read,
        // and it goes into the response.
        long start = System.currentTimeMillis();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(connectTimeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 DiyVod/1.0");
            // A POST is sent with an empty body: the output stream is opened and closed at once.
            if (method.equals("POST")) {
                connection.setDoOutput(true);
                connection.getOutputStream().close();
            }
            int code = connection.getResponseCode();
            // Error statuses (400 and above) are read from the error stream, so the caller gets
            // the server's error body and not an exception; a null stream leaves the body empty.
            InputStream stream = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = "";
            if (stream != null) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
                    body = ReaderUtils.readAll(reader);
                }
            }
            return new HttpResponse(code, body, System.currentTimeMillis() - start);
        } finally {
            // The connection is disconnected on every path, including when reading throws.
            connection.disconnect();
        }
    }

    /** Checks the video API at {@code url}; the callback gets an {@link ApiEvent} on the main thread. */
    public void enqueueTask(String url, Callback callback) {
        // A check asks for the "list" action, whose answer carries both the video list and the
        // categories.
        LinkedHashMap params = new LinkedHashMap();
        params.put("ac", "list");
        // A new VodApi is built on the URL being checked, sharing this executor and handler. Mode
        // 2 needs no activity, so null is passed, and generation 0 is ignored in that mode.
        executor.execute(new BackgroundTask(new VodApi(url, executor, mainHandler), params, new VodResultCallback(null, callback, 2, 0), 2));
    }

    public static List parseCardList(JSONArray array, boolean popup) {
        return ConfigStore.parseAds(array == null ? new JSONArray() : array);
    }

    public static List parseSubUrls(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Each item may be a plain string or an object with a "url" field. Blank URLs are
            // dropped, and the rest are trimmed and start with no name, -1 and an empty list.
            String url = item == null ? array.optString(i, "") : JsonUtils.optString(item, "url", "");
            if (!StringUtils.isBlank(url)) {
                list.add(new SubscriptionEntry(url.trim(), null, -1L, new ArrayList()));
            }
        }
        return list;
    }

    public static ArrayList parseResourceList(JSONArray array) {
        return ConfigStore.parseApiResourceList(array == null ? new JSONArray() : array);
    }
}
