package unnamed;

import org.json.JSONObject;

/** JSON readers. */
public final class JsonUtils {
    /** The object in {@code text}, or null when it is not a JSON object. */
    public static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    /** The string at {@code key}, or {@code fallback} when it is absent or null. */
    public static String optString(JSONObject object, String key, String fallback) {
        if (object == null || object.isNull(key)) {
            return fallback;
        }
        return object.optString(key, fallback);
    }
}
