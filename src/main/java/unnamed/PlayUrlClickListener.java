/*
 * Handles a click on one playable link in a dialog. The URL is classified with
 * MainActivity.detectPlayType, and types other than the first two ordinals go straight to
 * activity.openUrl. For the rest, the episode, URL, label, channel name and indices are recorded
 * on the activity. A MediaSourceRequest is then built and passed to playMedia with a display
 * title. Any throwable on that path shows an error message, and the dialog is then dismissed.
 */
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import com.example.diyvod.MainActivity;

import java.util.Collections;
import java.util.List;

public final class PlayUrlClickListener implements View.OnClickListener
{
    public final MainActivity activity;
    public final PlayUrl playUrl;
    public final Episode episode;
    public final ChannelInfo channelInfo;
    public final int sourceIndex;
    public final int episodeIndex;
    public final Dialog dialog;

    public PlayUrlClickListener(final MainActivity activity, final PlayUrl playUrl, final Episode episode, final ChannelInfo channelInfo, final int sourceIndex, final int episodeIndex, final Dialog dialog)
    {
        this.activity = activity;
        this.playUrl = playUrl;
        this.episode = episode;
        this.channelInfo = channelInfo;
        this.sourceIndex = sourceIndex;
        this.episodeIndex = episodeIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view)
    {
        final PlayUrl videoItem = playUrl;
        final String url = videoItem.url;
        String label = videoItem.label;
        // Ordinals 0 and 1 are the types played inside the app; any other ordinal returns early
        // after openUrl.
        final int ordinal = MainActivity.detectPlayType(url).ordinal();
        final MainActivity activity = this.activity;

        if (ordinal != 0 && ordinal != 1)
        {
            activity.openUrl(url);
            return;
        }

        // These fields are set before the try, so they stay set even when building or starting
        // playback fails below.
        activity.currentEpisode = episode;
        activity.currentUrl = url;
        activity.currentUrlLabel = label;
        activity.currentChannelName = channelInfo.name;
        activity.currentSourceIndex = sourceIndex;
        activity.currentEpisodeIndex = episodeIndex;
        final PlayType playType = MainActivity.detectPlayType(url);
        // Any failure while building or starting playback shows the error message below
        boolean failed = false;

        try
        {
            // A blank URL throws on purpose so it reaches the same catch and message as every
            // other failure.
            if (StringUtils.isBlank(url))
            {
                throw new IllegalStateException("empty url");
            }

            final ClippingConfigBuilder clippingBuilder = new ClippingConfigBuilder();
            new DrmConfigBuilder();
            final List list = Collections.EMPTY_LIST;
            final ImmutableList extraItems = ImmutableList.EMPTY;
            final LiveConfigBuilder liveConfigBuilder = new LiveConfigBuilder();
            final RequestInfo requestInfo = RequestInfo.EMPTY;
            final Uri uri = Uri.parse(url);
            String suffix = null;
            // Only M3U8 gets an explicit MIME type; every other type passes null.
            final String mimeType = playType == PlayType.M3U8 ? "application/x-mpegURL" : null;

            // A blank label is treated like a missing one, so no separator is appended. For
            // example, "HD" gives a title of "Ep 1 · HD", while "" gives just "Ep 1".
            if (StringUtils.isBlank(label))
            {
                label = null;
            }

            if (label != null)
            {
                suffix = " \u00b7 ".concat(label);
            }

            final String titleSuffix = suffix == null ? "" : suffix;
            // localConfig is built only when uri is non-null; otherwise null goes into the
            // request.
            final LocalConfiguration localConfig = uri != null ? new LocalConfiguration(uri, mimeType, null, list, extraItems, -9223372036854775807L) : null;
            activity.playMedia(new MediaSourceRequest("", new ClippingConfig(clippingBuilder), localConfig, new TimingParameters(liveConfigBuilder), ItemMetadata.EMPTY, requestInfo),
                    episode.title + titleSuffix);
        }
        catch (final Throwable e)
        {
            // Catching Throwable means errors raised inside playMedia itself also lead to the
            // message below.
            failed = true;
        }

        if (failed)
        {
            // This runs only after a failure; dismiss below runs in both cases on this path.
            activity.showMessage(1500L,
                    "\u5f71\u7247\u5730\u5740\u5931\u6548,\u8bf7\u9009\u62e9\u5176\u4ed6\u7ebf\u8def\u5c1d\u8bd5\u3002");
        }

        dialog.dismiss();
    }
}
