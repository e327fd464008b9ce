/*
 * Turns the JSON answer of a video API into what the activity or a checker needs. invoke unwraps
 * the Result. Mode 0 passes the parsed categories to the activity. Mode 1 passes the raw page,
 * tagged with its generation, to the activity. Any other mode reduces the answer to an ApiEvent
 * for the next callback. The static parsers read the "class" array into categories and each
 * video's play fields into lines of episodes.
 */
package unnamed;

import com.example.diyvod.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives a video API answer (collect-API convention). Mode 0: the categories; mode 1: a page of
 * videos of request {@code generation}; mode 2: an API check, handed on as an {@link ApiEvent}.
 */
public final class VodResultCallback implements Callback {
    public final MainActivity activity;
    public final Callback next;
    public final int mode;
    public final int generation;

    public VodResultCallback(MainActivity activity, Callback next, int mode, int generation) {
        this.activity = activity;
        this.next = next;
        this.mode = mode;
        this.generation = generation;
    }

    @Override
    public Object invoke(Object obj) {
        Object value = ((Result) obj).value;
        // Any value that is not a JSONObject, such as a failure, becomes null here, and each mode
        // handles that null in its own way.
        JSONObject json = value instanceof JSONObject ? (JSONObject) value : null;
        switch (mode) {
            case 0:
                // When there is no JSON, category mode leaves the activity's categories unchanged.
                if (json != null) {
                    activity.onCategories(parseCategories(json));
                }
                break;
            case 1:
                // A null page is still passed on, so the activity can finish a page load that
                // failed.
                activity.onVideoPage(json, generation);
                break;
            default:
                JSONArray list = json == null ? null : json.optJSONArray("list");
                // A missing "list" array marks the API as invalid, and an empty one means it has
                // no videos. Otherwise the check succeeds and carries the API's categories, which
                // may be empty.
                next.invoke(list == null ? ApiFailure.INVALID : list.length() == 0 ? ApiFailure.NO_VIDEO : new ApiSuccess(parseCategories(json)));
                break;
        }
        return Done.INSTANCE;
    }

    public static ArrayList parseCategories(JSONObject json) {
        ArrayList categories = new ArrayList();
        JSONArray array = json.optJSONArray("class");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Items with a missing or zero type_id are skipped.
            if (item != null && item.optInt("type_id", 0) != 0) {
                categories.add(new Category(item.optInt("type_id"), item.optString("type_name", "")));
            }
        }
        return categories;
    }

    /** Videos with their lines: lines split by "$$$", episodes by "#", each "label$url". */
    public static ArrayList parseEpisodes(JSONArray array) {
        ArrayList episodes = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject vod = array.optJSONObject(i);
            if (vod == null) {
                continue;
            }
            // Names and URL groups are matched by index. For example, from "a$$$b" and play url
            // "E1$u1#E2$u2$$$u3", line "a" gets (E1, u1) and (E2, u2), and line "b" gets ("", u3).
            String[] names = vod.optString("vod_play_from", "").split("\\$\\$\\$");
            String[] lines = vod.optString("vod_play_url", "").split("\\$\\$\\$");
            ArrayList channels = new ArrayList();
            for (int l = 0; l < lines.length; l++) {
                ArrayList urls = new ArrayList();
                for (String part : lines[l].split("#")) {
                    int dollar = part.indexOf('$');
                    // The label ends at the first '$'. A part without '$' is a bare URL with an
                    // empty label, and parts with an empty URL are dropped.
                    String url = (dollar < 0 ? part : part.substring(dollar + 1)).trim();
                    if (!url.isEmpty()) {
                        urls.add(new PlayUrl(dollar < 0 ? "" : part.substring(0, dollar).trim(), url));
                    }
                }
                if (!urls.isEmpty()) {
                    // Lines with no usable URL are left out. A line without a name, or with a
                    // blank one, gets the fixed prefix followed by its 1-based position.
                    channels.add(new ChannelInfo(l < names.length && !names[l].isBlank() ? names[l] : "线路" + (l + 1), urls));
                }
            }
            // A video is kept even if none of its lines has a URL, so its channel list can be
            // empty.
            episodes.add(new Episode(vod.optString("vod_name", ""), vod.optString("type_name", ""), vod.optString("vod_pic", ""), channels));
        }
        return episodes;
    }
}
