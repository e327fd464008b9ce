// Stand-in for every server the app talks to: the main config server, the subscription hosts, the video APIs
// (the common "collect" API convention) and the image, web page, media and download hosts. One JDK HttpServer on
// 127.0.0.1 serving the data files in stubs/vodserver/data (system property vodserver.data overrides), with
// "{{base}}" in every text replaced by base(). Paths: /config/NAME (config-NAME.json; /config/main follows
// useConfig), /sub/NAME (GET or POST, sub-NAME.json), /api/NAME?ac=list|videolist|detail&t=&wd=&ids=&pg=
// (api-NAME.json filtered and paged by 9), /img/FILE, /web/FILE, /media/ANY (a tiny body; nothing decodes it) and
// /download/app.apk. Unknown paths answer 404.
package vodserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;

public final class VodServer {
    private static final int LIMIT = 9;
    private static final String JSON = "application/json; charset=utf-8";

    private final HttpServer http;
    private final Path data = Paths.get(System.getProperty("vodserver.data", "stubs/vodserver/data"));
    private volatile String mainConfig = "main";

    private VodServer(HttpServer http) {
        this.http = http;
    }

    /** Binds 127.0.0.1:port (0 = any free port) and serves from a daemon thread. */
    public static VodServer start(int port) {
        try {
            VodServer server = new VodServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            server.http.createContext("/", server::handle);
            // The dispatcher thread, which also runs the handler, takes its daemon flag from the thread starting it.
            Thread starter = new Thread(server.http::start, "vodserver-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Makes /config/main serve data/config-NAME.json. */
    public void useConfig(String name) {
        mainConfig = name;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String[] parts = ex.getRequestURI().getPath().split("/", 3);
            String kind = parts.length == 3 ? parts[1] : "";
            String name = parts.length == 3 ? parts[2] : "";
            String method = ex.getRequestMethod();
            ex.getRequestBody().readAllBytes();
            if (!method.equals("GET") && !(method.equals("POST") && (kind.equals("sub") || kind.equals("api")))) {
                send(ex, 405, "text/plain; charset=utf-8", "method not allowed");
            } else if (kind.equals("media")) {
                // An .m3u8 request gets only the opening #EXTM3U tag with no segment entries,
                // unlike a real HLS playlist, which lists the media segments to fetch.
                boolean hls = name.endsWith(".m3u8");
                send(ex, 200, hls ? "application/vnd.apple.mpegurl" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream",
                        hls ? "#EXTM3U\n" : "media");
            } else if (kind.equals("download") && name.equals("app.apk")) {
                // The body is a fixed short string rather than a valid package archive, unlike a
                // real download host, which serves an installable APK, so anything that unpacks or
                // installs the download fails even though the status and content type look right.
                send(ex, 200, "application/vnd.android.package-archive", "PK apk");
            } else if (!name.matches("[\\w-][\\w.-]*")) {
                notFound(ex);
            } else if (kind.equals("config")) {
                sendText(ex, JSON, "config-" + (name.equals("main") ? mainConfig : name) + ".json");
            } else if (kind.equals("sub")) {
                sendText(ex, JSON, "sub-" + name + ".json");
            } else if (kind.equals("web")) {
                sendText(ex, "text/html; charset=utf-8", "web/" + name);
            } else if (kind.equals("img")) {
                Path png = data.resolve("img").resolve(name);
                if (Files.isRegularFile(png)) {
                    send(ex, 200, "image/png", Files.readAllBytes(png));
                } else {
                    notFound(ex);
                }
            } else if (kind.equals("api")) {
                String text = read("api-" + name + ".json");
                if (text == null) {
                    notFound(ex);
                } else {
                    api(ex, new JSONObject(text), query(ex.getRequestURI().getRawQuery()));
                }
            } else {
                notFound(ex);
            }
        } catch (Exception e) {
            if (ex.getResponseCode() == -1) {
                send(ex, 500, "text/plain; charset=utf-8", "server error: " + e);
            }
        } finally {
            ex.close();
        }
    }

    /** Filters the API's list by category t, keyword wd and ids, and answers page pg of it. */
    private void api(HttpExchange ex, JSONObject source, Map<String, String> q) throws Exception {
        String ac = q.getOrDefault("ac", "list");
        boolean list = ac.equals("list");
        if (!list && !ac.equals("videolist") && !ac.equals("detail")) {
            send(ex, 400, JSON, "{\"code\":0,\"msg\":\"unknown ac\"}");
            return;
        }
        int type = number(q.get("t"), 0);
        int pg = Math.max(1, number(q.get("pg"), 1));
        String wd = q.getOrDefault("wd", "").trim().toLowerCase(Locale.ROOT);
        String ids = q.getOrDefault("ids", "").replace(" ", "");
        Set<String> wanted = ids.isEmpty() ? null : new HashSet<>(Arrays.asList(ids.split(",")));
        JSONArray all = source.getJSONArray("list");
        JSONArray hits = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject vod = all.getJSONObject(i);
            if ((type == 0 || vod.optInt("type_id") == type)
                    && vod.optString("vod_name").toLowerCase(Locale.ROOT).contains(wd)
                    && (wanted == null || wanted.contains(String.valueOf(vod.optInt("vod_id"))))) {
                hits.put(vod);
            }
        }
        int total = hits.length();
        JSONArray page = new JSONArray();
        for (long i = (pg - 1L) * LIMIT; i < Math.min(total, (long) pg * LIMIT); i++) {
            JSONObject vod = hits.getJSONObject((int) i);
            if (list) {
                vod.remove("vod_play_from");
                vod.remove("vod_play_url");
            }
            page.put(vod);
        }
        JSONObject out = new JSONObject().put("code", 1).put("msg", "ok").put("page", pg)
                .put("pagecount", Math.max(1, (total + LIMIT - 1) / LIMIT)).put("limit", LIMIT).put("total", total);
        if (list) {
            out.put("class", source.getJSONArray("class"));
        }
        // org.json writes "/" as "\/"; plain "/" keeps the answer readable.
        send(ex, 200, JSON, out.put("list", page).toString().replace("\\/", "/"));
    }

    private String read(String file) throws IOException {
        Path path = data.resolve(file);
        return Files.isRegularFile(path) ? Files.readString(path).replace("{{base}}", base()) : null;
    }

    private void sendText(HttpExchange ex, String type, String file) throws IOException {
        String text = read(file);
        if (text == null) {
            notFound(ex);
        } else {
            send(ex, 200, type, text);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static int number(String text, int fallback) {
        try {
            return text == null || text.isEmpty() ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "not found");
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
