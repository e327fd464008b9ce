/*
 * Stores the app's configuration as JSON strings in SharedPreferences and rebuilds model objects
 * from them. The constructor picks one of two preference files by mode, and the getters treat a
 * missing or blank value as absent. Readers return null or an empty object when the stored JSON is
 * malformed, instead of throwing. The static to-JSON and parse methods use matching keys, so what
 * mainConfigToJson or apiResourcesToJson writes reads back through parseMainConfig or
 * parseApiResourceList. Parsing drops entries whose url or imageUrl is blank and fills other
 * missing fields with defaults: empty strings, -1 latency, 0 countdown and empty lists.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.diyvod.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigStore {
    /**
     * Each instance reads and writes exactly one preference file, fixed at construction.
     */
    public final SharedPreferences prefs;

    public ConfigStore(MainActivity activity, int mode) {
        // Mode 1 selects the interface cache file; every other mode value, including 0, falls to
        // the app config cache file.
        switch (mode) {
            case 1:
                this.prefs = activity.getSharedPreferences("diyvod_interface_cache_v1", Context.MODE_PRIVATE);
                break;
            default:
                this.prefs = activity.getSharedPreferences("diyvod_app_config_cache_v2", Context.MODE_PRIVATE);
                break;
        }
    }

    public final MainConfig getMainConfig() {
        Object result;
        SharedPreferences sharedPreferences = prefs;
        String string = sharedPreferences.getString("main_config", null);
        if (string == null) return null;
        // A blank stored string is treated the same as a missing key, so both return null.
        String str = StringUtils.isBlank(string) ? null : string;
        if (str == null) return null;
        try {
            // Any Throwable from the JSON constructor or from parseMainConfig is wrapped in a
            // Failure, which the next check turns into null.
            result = parseMainConfig(new JSONObject(str));
        } catch (Throwable th) {
            result = new Failure(th);
        }
        if (result instanceof Failure) {
            result = null;
        }
        return (MainConfig) result;
    }
    public final void saveSubscriptions(List<SubscriptionEntry> list) {
        try {
            JSONArray jSONArray = new JSONArray();
            for (SubscriptionEntry apiEntry2 : list) {
                // Each subscription becomes {url, latencyMs, isValid?, apis}; isValid is written
                // only when non-null, so a null flag reads back as null rather than false.
                JSONObject jSONObject2 = new JSONObject().put("url", apiEntry2.url).put("latencyMs", apiEntry2.latencyMs);
                Boolean bool = apiEntry2.valid;
                if (bool != null) {
                    jSONObject2.put("isValid", bool.booleanValue());
                }
                jSONObject2.put("apis", apiResourcesToJson(apiEntry2.apis));
                jSONArray.put(jSONObject2);
            }
            SharedPreferences.Editor editor = prefs.edit();
            String jSONArray2 = jSONArray.toString();
            // The whole "subscriptions" value is replaced, and apply() updates the in-memory
            // preferences at once while writing to disk in the background.
            editor.putString("subscriptions", jSONArray2).apply();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void saveApiResources(List<ApiEntry> apiResources) {
        // Overwrites the entire "api_resources" value with the given list; an empty list stores
        // "[]".
        prefs.edit().putString("api_resources", apiResourcesToJson(apiResources).toString()).apply();
    }

    public final JSONObject getSubscriptionConfigs() {
        Object result;
        SharedPreferences sharedPreferences = prefs;
        String string = sharedPreferences.getString("subscription_configs", null);
        // A new JSONObject is returned on every path, so callers may modify it without touching
        // storage until they write it back.
        if (string == null) return new JSONObject();
        String str = StringUtils.isBlank(string) ? null : string;
        if (str == null) return new JSONObject();
        try {
            result = new JSONObject(str);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        // When Result.exceptionOf reports an exception for the parse result, an empty object is
        // returned in its place.
        if (Result.exceptionOf(result) != null) {
            result = new JSONObject();
        }
        return (JSONObject) result;
    }

    /**
     * Writes one fetched subscription into subscription_configs, in the form parseApiConfig reads.
     */
    public final void saveSubscriptionConfig(String key, ApiConfig apiConfig) {
        // This is a read-modify-write of the whole map: other keys are kept, and an existing entry
        // under the same key is replaced. JSONException from put is rethrown unchecked.
        try {
            JSONObject configs = getSubscriptionConfigs().put(key, new JSONObject().put("latencyMs", apiConfig.latencyMs)
                    .put("apis", apiResourcesToJson(apiConfig.apis)).put("overrideConfig", mainConfigToJson(apiConfig.config)));
            prefs.edit().putString("subscription_configs", configs.toString()).apply();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final String getSelectedApiUrl() {
        SharedPreferences sharedPreferences = prefs;
        String string = sharedPreferences.getString("selected_api_url", null);
        if (string != null) {
            // A blank URL is reported as null, the same as an unset one.
            String str = StringUtils.isBlank(string) ? null : string;
            if (str != null) return str;
        }
        return null;
    }

    public final String getSelectedSubscription() {
        SharedPreferences sharedPreferences = prefs;
        String string = sharedPreferences.getString("selected_subscription", null);
        if (string != null) {
            String str = StringUtils.isBlank(string) ? null : string;
            if (str != null) return str;
        }
        return null;
    }

    public final String getSelectedSource() {
        SharedPreferences sharedPreferences = prefs;
        String string = sharedPreferences.getString("selected_source", null);
        if (string != null) {
            String str = StringUtils.isBlank(string) ? null : string;
            if (str != null) return str;
        }
        return null;
    }

    /**
     * All five selection keys are removed in one editor, so a single apply() clears them together.
     */
    public final void clearSelection() {
        prefs.edit()
                .remove("selected_source")
                .remove("selected_subscription")
                .remove("selected_api_url")
                .remove("selected_api_name")
                .remove("selected_api_origin_subscription")
                .apply();
    }

    public static ArrayList parseApiResourceList(JSONArray jSONArray) {
        ArrayList arrayList = new ArrayList();
        int length = jSONArray.length();
        int i = 0;
        while (i < length) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            if (optJSONObject != null) {
                String optString = JsonUtils.optString(optJSONObject, "url", "");
                if (!StringUtils.isBlank(optString)) {
                    String optString2 = JsonUtils.optString(optJSONObject, "name", "未命名资源");
                    String str = optString2;
                    if (StringUtils.isBlank(optString2)) {
                        str = "未命名资源";
                    }
                    String optString3 = JsonUtils.optString(optJSONObject, "wenben", "");
                    String optString4 = JsonUtils.optString(optJSONObject, "sourceSubscriptionUrl", "");
                    // Example: [{"url":""}, 5, {"url":"x"}] yields one entry, with url "x", the
                    // placeholder name, empty text and sourceUrl, valid null and latencyMs -1. The
                    // blank-url object and the non-object element are skipped. A JSON null in
                    // isValid also gives null.
                    arrayList.add(new ApiEntry(str, optString, optString3, optString4, optJSONObject.has("isValid") && !optJSONObject.isNull("isValid") ? Boolean.valueOf(optJSONObject.optBoolean("isValid")) : null, optJSONObject.optLong("latencyMs", -1L)));
                }
            }
            i++;
        }
        return arrayList;
    }

    public static ApiConfig parseApiConfig(JSONObject jSONObject) {
        JSONArray optJSONArray = jSONObject.optJSONArray("apis");
        if (optJSONArray == null) {
            optJSONArray = new JSONArray();
        }
        ArrayList apiList = parseApiList(optJSONArray);
        JSONObject optJSONObject = jSONObject.optJSONObject("overrideConfig");
        if (optJSONObject == null) {
            optJSONObject = new JSONObject();
        }
        // Example: {} gives latencyMs -1, an empty api list, and a MainConfig parsed from an empty
        // object, which has empty strings, empty lists and a null appVersion.
        return new ApiConfig(jSONObject.optLong("latencyMs", -1L), apiList, parseMainConfig(optJSONObject));
    }

    public static ArrayList parseApiList(JSONArray jSONArray) {
        // Applies the same skipping and default rules as parseApiResourceList.
        return parseApiResourceList(jSONArray);
    }

    public static String todayDate() {
        // Locale.US keeps the digits ASCII whatever the device locale; the date uses the device's
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static JSONArray adsToJson(List list) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            CardItem adItem = (CardItem) it.next();
            // The keys match those parseAds reads back; countdownSeconds is written as a number.
            jSONArray.put(new JSONObject().put("imageUrl", adItem.imageUrl).put("targetUrl", adItem.targetUrl).put("countdownSeconds", adItem.countdownSeconds));
        }
        return jSONArray;
    }

    public static JSONArray apiResourcesToJson(List list) {
        try {
            JSONArray jSONArray = new JSONArray();
            for (Iterator it = list.iterator(); it.hasNext(); ) {
                ApiEntry apiEntry = (ApiEntry) it.next();
                // The field text is stored under "wenben" and sourceUrl under
                // "sourceSubscriptionUrl", the keys parseApiResourceList expects.
                JSONObject jSONObject = new JSONObject().put("name", apiEntry.name).put("url", apiEntry.url).put("wenben", apiEntry.text).put("sourceSubscriptionUrl", apiEntry.sourceUrl).put("latencyMs", apiEntry.latencyMs);
                Boolean bool = apiEntry.valid;
                if (bool != null) {
                    jSONObject.put("isValid", bool.booleanValue());
                }
                jSONArray.put(jSONObject);
            }
            return jSONArray;
        } catch (Throwable th) {
            // JSONException from put is rethrown unchecked, so callers need no throws clause.
            throw sneakyThrow(th);
        }
    }

    public static JSONArray apiResourcesToJsonArray(List list) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            ApiEntry apiEntry = (ApiEntry) it.next();
            // Writes the same shape as apiResourcesToJson but declares JSONException; inside
            // mainConfigToJson it is caught by that method's own handler.
            JSONObject jSONObject = new JSONObject().put("name", apiEntry.name).put("url", apiEntry.url).put("wenben", apiEntry.text).put("sourceSubscriptionUrl", apiEntry.sourceUrl).put("latencyMs", apiEntry.latencyMs);
            Boolean bool = apiEntry.valid;
            if (bool != null) {
                jSONObject.put("isValid", bool.booleanValue());
            }
            jSONArray.put(jSONObject);
        }
        return jSONArray;
    }

    public static JSONObject mainConfigToJson(MainConfig mainConfig) {
        try {
            JSONObject jSONObject = new JSONObject().put("logoUrl", mainConfig.logoUrl).put("appName", mainConfig.appName).put("webUrl", mainConfig.webUrl).put("startupVideoUrl", mainConfig.startupVideoUrl).put("popupAds", adsToJson(mainConfig.popupAds)).put("bannerAds", adsToJson(mainConfig.bannerAds));
            Iterable iterable = mainConfig.subscriptions;
            JSONArray jSONArray = new JSONArray();
            for (Iterator it = iterable.iterator(); it.hasNext(); ) {
                SubscriptionEntry apiEntry2 = (SubscriptionEntry) it.next();
                // Nested subscriptions carry only url, latencyMs and isValid here; parseMainConfig
                // gives each one an empty api list when reading back.
                JSONObject jSONObject2 = new JSONObject().put("url", apiEntry2.url).put("latencyMs", apiEntry2.latencyMs);
                Boolean bool = apiEntry2.valid;
                if (bool != null) {
                    jSONObject2.put("isValid", bool.booleanValue());
                }
                jSONArray.put(jSONObject2);
            }
            JSONObject put = jSONObject.put("subscriptions", jSONArray).put("apiResources", apiResourcesToJsonArray(mainConfig.apiResources));
            AppVersion appVersion = mainConfig.appVersion;
            if (appVersion != null) {
                // appVersion is omitted when null; parseMainConfig maps a missing appVersion back
                // to null.
                put.put("appVersion", new JSONObject().put("url", appVersion.url).put("version", appVersion.version));
            }
            return put;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static MainConfig parseMainConfig(JSONObject jSONObject) {
        JSONObject optJSONObject;
        // Each missing top-level string defaults to "", so a MainConfig parsed from {} has no null
        // string fields.
        String optString = jSONObject.optString("logoUrl", "");
        String optString2 = jSONObject.optString("appName", "");
        String optString3 = jSONObject.optString("webUrl", "");
        String optString4 = jSONObject.optString("startupVideoUrl", "");
        JSONArray optJSONArray = jSONObject.optJSONArray("popupAds");
        if (optJSONArray == null) {
            optJSONArray = new JSONArray();
        }
        ArrayList ads = parseAds(optJSONArray);
        JSONArray optJSONArray2 = jSONObject.optJSONArray("bannerAds");
        if (optJSONArray2 == null) {
            optJSONArray2 = new JSONArray();
        }
        ArrayList ads2 = parseAds(optJSONArray2);
        JSONArray optJSONArray3 = jSONObject.optJSONArray("subscriptions");
        if (optJSONArray3 == null) {
            optJSONArray3 = new JSONArray();
        }
        ArrayList arrayList2 = new ArrayList();
        int length = optJSONArray3.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject2 = optJSONArray3.optJSONObject(i);
            if (optJSONObject2 != null) {
                String optString5 = JsonUtils.optString(optJSONObject2, "url", "");
                if (!StringUtils.isBlank(optString5)) {
                    // Subscriptions with a blank url are dropped, and each kept one starts with
                    // its own new, empty api list.
                    arrayList2.add(new SubscriptionEntry(optString5, optJSONObject2.has("isValid") && !optJSONObject2.isNull("isValid") ? Boolean.valueOf(optJSONObject2.optBoolean("isValid")) : null, optJSONObject2.optLong("latencyMs", -1L), new ArrayList()));
                }
            }
        }
        JSONArray optJSONArray4 = jSONObject.optJSONArray("apiResources");
        // A present appVersion object with missing fields still produces an AppVersion, with ""
        // for url and version.
        return new MainConfig(optString, optString2, optString3, optString4, ads, ads2, arrayList2, parseApiList(optJSONArray4 == null ? new JSONArray() : optJSONArray4), (optJSONObject = jSONObject.optJSONObject("appVersion")) != null ? new AppVersion(JsonUtils.optString(optJSONObject, "url", ""), JsonUtils.optString(optJSONObject, "version", "")) : null);
    }

    public static ArrayList parseAds(JSONArray jSONArray) {
        ArrayList arrayList = new ArrayList();
        int length = jSONArray.length();
        int i = 0;
        while (i < length) {
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            if (optJSONObject != null) {
                String optString = JsonUtils.optString(optJSONObject, "imageUrl", "");
                if (!StringUtils.isBlank(optString)) {
                    // Ads with a blank imageUrl are dropped; countdownSeconds defaults to 0 and
                    // targetUrl to "".
                    arrayList.add(new CardItem(optJSONObject.optInt("countdownSeconds", 0), optString, JsonUtils.optString(optJSONObject, "targetUrl", "")));
                }
            }
            i++;
        }
        return arrayList;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast checks nothing at runtime and the original
        // throwable propagates unchanged. The declared return type lets callers write "throw
        // sneakyThrow(th)" so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
