/*
 * Acts for MainActivity on three kinds of results: a chosen episode, a loaded main configuration
 * and a file returned by the system picker. The mode given at construction picks the invoke
 * branch: 0 plays an episode or reports that it has no play URLs, and any other value handles a
 * configuration Result. onActivityResult accepts a picked URI only when its MIME type or file
 * extension marks it as audio or video, then starts playback with a title taken from its display
 * name.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.example.diyvod.MainActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ActivityResultHandler implements Callback, ResultListener {
    /**
     * Fixed at construction. 0 selects the episode branch of invoke, and every other value selects
     * the configuration branch.
     */
    public final int mode;

    public final MainActivity activity;

    public ActivityResultHandler(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Done done;
        MainActivity mainActivity;
        Object obj3 = obj;
        switch (this.mode) {
            case 0:
                Episode episode = (Episode) obj3;
                done = Done.INSTANCE;
                mainActivity = this.activity;
                // An episode with no play URLs shows a message instead of playing, so playEpisode
                // is only reached when there is at least one URL.
                if (episode.playUrls.isEmpty()) {
                    mainActivity.showMessage(1000, "该影片暂无播放地址");
                } else {
                    mainActivity.playEpisode(episode, false);
                }
                return done;
            default:
                Result outcome = (Result) obj3;
                done = Done.INSTANCE;
                mainActivity = this.activity;
                // The result can arrive after the activity has started closing. In that case
                // nothing is stored or applied.
                if (mainActivity.isFinishing() || mainActivity.isDestroyed()) {
                    return done;
                }
                Object obj4 = outcome.value;
                if (!(obj4 instanceof Failure)) {
                    MainConfig mainConfig = (MainConfig) obj4;
                    ConfigStore configStore = mainActivity.appConfigRepository;
                    if (configStore == null) {
                        Checks.throwUninitializedProperty("appConfigRepository");
                        throw null;
                    }
                    // A successful config is written as JSON, together with today's date, under
                    // two preference keys before applyConfig runs. apply() commits the edit
                    // asynchronously.
                    configStore.prefs.edit().putString("main_config", ConfigStore.mainConfigToJson(mainConfig).toString())
                            .putString("main_config_date", ConfigStore.todayDate()).apply();
                    mainActivity.applyConfig(mainConfig);
                }
                // On failure the last stored config is reused. If none was stored, an empty config
                // with blank strings and empty lists is used, so applyConfig always receives a
                // non-null value.
                if (Result.exceptionOf(obj4) != null) {
                    ConfigStore configStore2 = mainActivity.appConfigRepository;
                    if (configStore2 == null) {
                        Checks.throwUninitializedProperty("appConfigRepository");
                        throw null;
                    }
                    MainConfig mainConfig2 = configStore2.getMainConfig();
                    if (mainConfig2 == null) {
                        mainConfig2 = new MainConfig("", "", "", "", new java.util.ArrayList(), new java.util.ArrayList(), new java.util.ArrayList(), new java.util.ArrayList(), null);
                    }
                    mainActivity.applyConfig(mainConfig2);
                }
                return done;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        PickerResult pickerResult = (PickerResult) obj;
        // i is a flag that stays 1 only when the picker returned RESULT_OK. A cancelled or failed
        // pick falls through silently, with no message.
        int i = 1;
        MainActivity mainActivity = this.activity;
        if (pickerResult.resultCode != Activity.RESULT_OK) {
            i = 0;
        }
        if (i != 0) {
            Intent intent = pickerResult.data;
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    String str;
                    String type = mainActivity.getContentResolver().getType(data);
                    // A null MIME type becomes empty. It then fails the prefix test, and the
                    // extension check decides.
                    if (type == null) {
                        type = "";
                    }
                    String toLowerCase = type.toLowerCase(Locale.ROOT);
                    if (!StringUtils.startsWith(toLowerCase, "video/", false) && !StringUtils.startsWith(toLowerCase, "audio/", false)) {
                        // Not a media MIME type: fall back to the file extension, ignoring any query part
                        String displayName = mainActivity.getDisplayName(data);
                        // 63 is '?', searched backward from the last character. For example,
                        // "Clip.MKV?x=1" is cut to "Clip.MKV" and lowercased to "clip.mkv", which
                        // ends with ".mkv" and is accepted.
                        int lastIndexOf = displayName.lastIndexOf(63, displayName.length() - 1);
                        if (lastIndexOf != -1) {
                            displayName = displayName.substring(0, lastIndexOf);
                        }
                        String toLowerCase2 = displayName.toLowerCase(Locale.ROOT);
                        List extensions = java.util.Arrays.asList(new String[]{".mp4", ".m4v", ".mkv", ".avi", ".mov", ".flv", ".webm", ".3gp", ".ts", ".mpeg", ".mpg", ".mp3", ".aac", ".m4a", ".wav", ".flac", ".ogg", ".opus", ".amr", ".wma"});
                        if (extensions.isEmpty()) {
                            mainActivity.showMessage(1500, "只支持选择视频或音频文件");
                            return;
                        }
                        Iterator iterator = extensions.iterator();
                        // Loops until some listed extension matches the lowercased name. If no
                        // extension matches, the unsupported-file message is shown and the method
                        // returns without playing.
                        do {
                            if (!iterator.hasNext()) {
                                mainActivity.showMessage(1500, "只支持选择视频或音频文件");
                                return;
                            }
                        } while (!toLowerCase2.endsWith((String) iterator.next()));
                    }
                    // The title comes from a fresh display name, not the stripped one, so any '?'
                    // part is kept. A blank name is replaced by a default title.
                    str = mainActivity.getDisplayName(data);
                    if (StringUtils.isBlank(str)) {
                        str = "本地视频";
                    }
                    Object result;
                    // Any Throwable from building the source or starting playback is caught and
                    // turned into a Failure. That Failure produces the cannot-play message instead
                    // of propagating.
                    try {
                        mainActivity.playMedia(MediaSourceRequest.fromUri(data), str);
                        result = Done.INSTANCE;
                    } catch (Throwable th) {
                        result = new Failure(th);
                    }
                    if (Result.exceptionOf(result) != null) {
                        mainActivity.showMessage(1500, "本地影片无法播放");
                    }
                }
            }
        }
    }
}
