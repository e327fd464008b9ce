/*
 * One click listener that serves several MainActivity actions, chosen by kind. Kind 0 opens a
 * system picker for local video or audio. Kind 1 switches category and reloads videos. Kind 2
 * applies a playback speed choice. Any other kind forwards an episode click to a list adapter's
 * owner. host and payload hold the objects each action needs, and their types depend on kind, so a
 * mismatched kind fails with a ClassCastException in onClick. The two typed constructors fix kind
 * at 1 or 2; the generic one takes kind directly.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.diyvod.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PosterClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs.
    public final int kind;
    /**
     * Cast per kind: a MainActivity for kinds 0 to 2, the clicked Episode otherwise.
     */
    public final Object host;
    /**
     * Cast per kind: a Dialog, a Category or a MediaSelection, or a VodListAdapter for any other
     * kind.
     */
    public final Object payload;

    public PosterClickListener(MainActivity activity, MediaSelection selection) {
        this.kind = 2;
        this.host = activity;
        this.payload = selection;
    }

    @Override
    public final void onClick(View view) {
        String mimeType;
        float speed;
        switch (this.kind) {
            // Closes the dialog, then launches a document picker through the activity's registered
            // result launcher.
            case 0:
                Dialog dialog = (Dialog) this.payload;
                MainActivity self = (MainActivity) this.host;
                dialog.dismiss();
                ResultLauncher launcher = self.launcher;
                String[] arr = new String[2];
                arr[0] = "video/*";
                arr[1] = "audio/*";
                mimeType = "video/*";
                // The MIME_TYPES extra lets the picker
                // offer audio as well as video.
                Intent intent = new Intent("android.intent.action.GET_CONTENT").addCategory(
                        "android.intent.category.OPENABLE").setType(mimeType).putExtra(
                        "android.intent.extra.MIME_TYPES", arr).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooserIntent = Intent.createChooser(intent, "选择本地视频或音频");
                ResultRegistry registry = launcher.registry;
                LinkedHashMap codeByKey = registry.codeByKey;
                ArrayList keys = registry.pendingKeys;
                String key = launcher.key;
                // Looks up the request code registered for this launcher's key; no code means the
                // launcher was never registered, which ends in the exception below.
                Object code = codeByKey.get(key);
                ResultContract contract = launcher.contract;
                if (code != null) {
                    int code2 = ((Number) code).intValue();
                    // The key is marked pending before dispatch and removed again if dispatch
                    // throws, so a failed launch leaves no stale pending key.
                    keys.add(key);
                    try {
                        registry.dispatchLaunch(code2, contract, chooserIntent);
                        return;
                    } catch (Exception e) {
                        keys.remove(key);
                        throw e;
                    }
                } else {
                    String str = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + chooserIntent + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
                    throw new IllegalStateException(str.toString());
                }
            // Choosing a category clears any search keyword before the category is applied and the
            // videos are reloaded.
            case 1:
                MainActivity self2 = (MainActivity) this.host;
                Category category = (Category) this.payload;
                self2.selectedCategoryId = category.id;
                self2.searchKeyword = "";
                self2.applyCategory(true);
                self2.loadVideos(true);
                return;
            case 2:
                MainActivity self3 = (MainActivity) this.host;
                MediaSelection selection = (MediaSelection) this.payload;
                VideoPlayer videoPlayer = self3.player;
                // Each null check on player or binding reports the property name through Checks
                // and never goes on past it.
                if (videoPlayer == null) {
                    Checks.throwUninitializedProperty("player");
                    throw null;
                }
                // Read before the speed is set so that playback can resume afterwards (see below).
                boolean isPlaying = videoPlayer.isPlaying();
                String stringExtra = selection.label;
                // The selection's label becomes the current speed and is shown in the speed title.
                self3.currentSpeed = stringExtra;
                ActivityBinding binding = self3.binding;
                if (binding == null) {
                    Checks.throwUninitializedProperty("binding");
                    throw null;
                }
                binding.speedTitle.setText(stringExtra);
                VideoPlayer videoPlayer2 = self3.player;
                if (videoPlayer2 == null) {
                    Checks.throwUninitializedProperty("player");
                    throw null;
                }
                speed = selection.speed;
                videoPlayer2.verifyApplicationThread();
                PlaybackParameters parameters = videoPlayer2.state.playbackParameters;
                // Only the speed comes from the selection; the current pitch is kept.
                videoPlayer2.setPlaybackParameters(new PlaybackParameters(speed, parameters.pitch));
                // A paused player stays paused; only one that was playing gets playWhenReady set
                // again.
                if (isPlaying) {
                    VideoPlayer videoPlayer3 = self3.player;
                    if (videoPlayer3 == null) {
                        Checks.throwUninitializedProperty("player");
                        throw null;
                    }
                    videoPlayer3.setPlayWhenReady(true);
                }
                self3.refreshSpeedLabel();
                self3.refreshSpeedList();
                ActivityBinding binding2 = self3.binding;
                if (binding2 == null) {
                    Checks.throwUninitializedProperty("binding");
                    throw null;
                }
                // Once the labels and list are refreshed, the speed overlay is hidden and the
                // player is shown again.
                binding2.speedOverlay.setVisibility(View.GONE);
                self3.showPlayer();
                self3.hideSpeedOverlay();
                return;
            // Any other kind reads host as the clicked Episode and payload as the adapter whose
            // owner handles it.
            default:
                ((VodListAdapter) this.payload).owner.onEpisodeClicked((Episode) this.host);
                return;
        }
    }

    /**
     * Builds the category action (kind 1) for the given category.
     */
    public PosterClickListener(MainActivity activity, Category category, TextView view) {
        this.kind = 1;
        this.host = activity;
        this.payload = category;
    }

    /**
     * Takes payload before host, so callers must pass the types that onClick casts for the given
     * kind.
     */
    public PosterClickListener(Object payload, Object host, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.host = host;
    }
}
