/*
 * Runs as a Function0 that returns Done, or null when the ad layout lacks a view it needs. The ad
 * path marks startupAdShown on the activity, so while that flag stays set the ad step is skipped.
 * A mode 1 task is created up front and runs either at once or from the dialog's dismiss listener,
 * so the startup video step follows the ad. The video step builds a media request from
 * baseConfig.startupVideoUrl and passes it to playMedia, going home if building or playing throws.
 */
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.diyvod.MainActivity;
import com.example.diyvod.R;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Mode 0 shows the startup ad dialog and then runs mode 1. Any other mode plays the configured
 * startup video URL when the player is idle, or goes home when it is idle and the URL is not valid.
 */
public final class StartupAdTask implements Function0 {
    /**
     * 0 selects the ad path; every other value selects the video path.
     */
    public final int mode;
    public final MainActivity activity;

    public StartupAdTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Stays Done on every path except the missing-view one, which sets it to null.
        Done done = Done.INSTANCE;
        MainActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                StartupAdTask startupAdTask = new StartupAdTask(activity, 1);
                if (activity.startupAdShown) {
                    startupAdTask.invoke();
                } else {
                    CardItem cardItem = (CardItem) CollectionUtils.randomElement(activity.baseConfig.popupAds);
                    // With no card, the video step runs at once and no dialog is built.
                    if (cardItem == null) {
                        startupAdTask.invoke();
                        break;
                    } else {
                        // Set before the views are looked up, so even a layout that fails below is
                        // not tried again while the flag stays set.
                        activity.startupAdShown = true;
                        View root = activity.getLayoutInflater().inflate(R.layout.dialog_startup_ad, null, false);
                        // Tracks the view being looked up so the error names the one that is missing
                        int missingId = R.id.btnCloseStartupAd;
                        ImageButton imageButton = (ImageButton) Preconditions.findRequiredView(root, R.id.btnCloseStartupAd);
                        if (imageButton != null) {
                            missingId = R.id.imgStartupAd;
                            ImageView imageView = (ImageView) Preconditions.findRequiredView(root, R.id.imgStartupAd);
                            if (imageView != null) {
                                missingId = R.id.tvStartupAdCountdown;
                                TextView textView = (TextView) Preconditions.findRequiredView(root, R.id.tvStartupAdCountdown);
                                if (textView != null) {
                                    PopupBinding adBinding = new PopupBinding((FrameLayout) root, imageButton, imageView, textView);
                                    Dialog dialog = activity.createDialog(root);
                                    // Outside touches and the back key cannot close the dialog, so
                                    // it closes only through code.
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setCancelable(false);
                                    // For example, a screen 2000 pixels high gives a maximum image
                                    // height of 1560.
                                    imageView.setMaxHeight((int) (activity.getResources().getDisplayMetrics().heightPixels * 0.78f));
                                    // The image is clickable only when the card has a non-blank
                                    // target URL.
                                    if (!StringUtils.isBlank(cardItem.targetUrl)) {
                                        imageView.setOnClickListener(new CardClickListener(activity, cardItem, 1));
                                    }
                                    IntHolder countdownState = new IntHolder();
                                    int duration = cardItem.countdownSeconds;
                                    // A negative countdown becomes 0; for example, -5 gives 0 and
                                    // 10 stays 10.
                                    countdownState.value = duration >= 0 ? duration : 0;
                                    DismissFlag dismissFlag = new DismissFlag();
                                    AdCloseTask adCloseTask = new AdCloseTask(dialog, countdownState, adBinding, activity);
                                    // The dismiss listener is given the mode 1 task, so the
                                    // startup video step is tied to the dialog closing.
                                    dialog.setOnDismissListener(new DismissListener(activity, adCloseTask, dismissFlag, startupAdTask));
                                    dialog.show();
                                    activity.setDialogWidth(dialog, 0.94f);
                                    ImageLoader.loadPoster(new DialogDismissTask(20, dialog), imageView, cardItem.imageUrl, false);
                                    // Posted once here; the countdown shares countdownState with
                                    // adCloseTask.
                                    activity.handler.post(adCloseTask);
                                    break;
                                }
                            }
                        }
                        ErrorLogger.logError("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                        // A null result tells the caller that the ad could not be shown.
                        done = null;
                        break;
                    }
                }
                break;
            default:
                // Trimmed first, so spaces around the configured URL do not make isValidUrl fail.
                String url = StringUtils.trim(activity.baseConfig.startupVideoUrl).toString();
                if (MainActivity.isValidUrl(url)) {
                    VideoPlayer videoPlayer = activity.player;
                    // Playback starts only when the player exists and reports state 1 (idle); a
                    // player in any other state is left alone.
                    if (videoPlayer != null && videoPlayer.getPlayer().getPlaybackState() == 1) {
                        Object result;
                        try {
                            ClippingConfigBuilder clippingBuilder = new ClippingConfigBuilder();
                            new DrmConfigBuilder();
                            List emptyList = Collections.emptyList();
                            ImmutableList extraItems = ImmutableList.EMPTY;
                            LiveConfigBuilder liveConfigBuilder = new LiveConfigBuilder();
                            RequestInfo requestInfo = RequestInfo.EMPTY;
                            Uri uri = Uri.parse(url);
                            // The query is cut off and the rest lowercased before the HLS check,
                            // so "…/Index.M3U8?t=1" is tested as "…/index.m3u8".
                            String substringBefore = StringUtils.substringBefore(url, '?');
                            Locale locale = Locale.ROOT;
                            String lowerCase = substringBefore.toLowerCase(locale);
                            // Any path that isHlsPath rejects leaves the MIME type null.
                            String mimeType = StringUtils.isHlsPath(lowerCase) ? "application/x-mpegURL" : null;
                            LocalConfiguration localConfiguration = uri != null ? new LocalConfiguration(uri, mimeType, null, emptyList, extraItems, -9223372036854775807L) : null;
                            activity.playMedia(new MediaSourceRequest("", new ClippingConfig(clippingBuilder), localConfiguration, new TimingParameters(liveConfigBuilder), ItemMetadata.EMPTY, requestInfo), "video");
                            result = done;
                        } catch (Throwable throwable) {
                            result = new Failure(throwable);
                        }
                        // Any throwable from building the request or from playMedia ends in
                        // navigateHome; Done is returned either way.
                        if (Result.exceptionOf(result) != null) {
                            activity.navigateHome();
                        }
                        return done;
                    }
                }
                // Reached when the startup URL is not valid or the player is missing or not idle (state 1).
                VideoPlayer videoPlayer2 = activity.player;
                // When the URL was valid this check fails as it did above, so only an invalid URL
                // with an idle player goes home.
                if (videoPlayer2 != null && videoPlayer2.getPlayer().getPlaybackState() == 1) {
                    activity.navigateHome();
                }
                break;
        }
        return done;
    }
}
