// Stand-in for media3's ExoPlayer: keeps the media item and title, playback state, position, duration, play/pause, repeat mode, volume, playback and track parameters, and tells its listeners; it decodes nothing.
package unnamed;

import android.content.Context;

public final class VideoPlayer implements Player {
    /** Duration not known yet (media3's C.TIME_UNSET). */
    private static final long TIME_UNSET = -9223372036854775807L;

    public final Context context;

    /** The thread the player was made on; it is called only there. */
    public final Thread applicationThread = Thread.currentThread();

    /** The PlayerEvents listeners; events reach them in order on the application thread. */
    public final MessageDispatcher listeners = new MessageDispatcher(applicationThread);

    /** The analytics listener, which tracks the loaded media periods against this player. */
    public final Listener listener = new Listener();

    /** Messages to the renderers (32 = volume). */
    public final RendererBus eventBus = new RendererBus();

    public final PlayerState state = new PlayerState();

    /** 0 to 1. */
    public float volume = 1.0f;

    /** The title of the media item, as the app shows it. */
    public String title;

    private long position;
    private long duration = TIME_UNSET;
    private int repeatMode;
    private TrackParameters trackParameters = TrackParameters.DEFAULT;

    /** The audio tracks of the current item, as the decoder would report them. */
    public TrackGroupData audioGroup;
    public java.util.List<String> audioLabels = java.util.Collections.emptyList();
    /** isPlaying() as last told to the listeners. */
    private boolean playing;

    public VideoPlayer(Context context) {
        this.context = context;
        listener.player = this;
    }

    public void addListener(PlayerEvents events) {
        listeners.addListener(events);
    }

    /** Replaces the media item; the position goes back to 0 and the duration is unknown again. */
    public void setMediaItem(MediaSourceRequest mediaItem) {
        state.mediaItem = mediaItem;
        position = 0;
        duration = TIME_UNSET;
    }

    /** Null when there is none. */
    @Override
    public MediaSourceRequest getMediaItem() {
        return state.mediaItem;
    }

    /** When idle with a media item, the player is ready at once, as nothing is decoded. */
    public void prepare() {
        if (state.playbackState == 1 && state.mediaItem != null) {
            setPlaybackState(3);
        }
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        state.playWhenReady = playWhenReady;
        update();
    }

    public boolean isPlaying() {
        return state.playWhenReady && state.playbackState == 3;
    }

    /** Idle; the media item and position are kept. */
    public void stop() {
        setPlaybackState(1);
    }

    public void clearMediaItems() {
        state.mediaItem = null;
        position = 0;
        duration = TIME_UNSET;
        setPlaybackState(1);
    }

    /** Clamped to [0, duration]; only to 0 and up while the duration is unknown. */
    public void seekTo(long positionMs) {
        if (duration != TIME_UNSET && positionMs > duration) {
            positionMs = duration;
        }
        position = Math.max(0, positionMs);
    }

    public long getCurrentPosition() {
        return position;
    }

    /** TIME_UNSET until the device reports it. */
    public long getDuration() {
        return duration;
    }

    /** 1 idle, 2 buffering, 3 ready, 4 ended. */
    @Override
    public int getPlaybackState() {
        return state.playbackState;
    }

    /** 0 off, 1 repeat one, 2 repeat all. */
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public float getVolume() {
        return volume;
    }

    /** Checks that the caller is on the application thread, before the volume or the playback parameters are set. */
    public void verifyApplicationThread() {
        Checks.checkState(Thread.currentThread() == applicationThread);
    }

    /** Sets the playback parameters and tells the listeners. */
    public void setPlaybackParameters(PlaybackParameters parameters) {
        state.playbackParameters = parameters;
        tell(12, parameters);
        listeners.flush();
    }

    public Player getPlayer() {
        return this;
    }

    /** The state the media-period tracker records its periods in. */
    public Object currentState() {
        return state;
    }

    /** Command 29 (set the track parameters) is the only one asked about; it is available. */
    public boolean isCommandAvailable(int command) {
        return command == 29;
    }

    public TrackParameters getTrackParameters() {
        return trackParameters;
    }

    public void setTrackParameters(TrackParameters trackParameters) {
        this.trackParameters = trackParameters;
    }

    /** Idle, and no listener hears anything more. */
    public void release() {
        state.playbackState = 1;
        playing = false;
        listeners.release();
        listener.listeners.release();
    }

    /** Device report: the duration of the media item is known. */
    public void reportDuration(long durationMs) {
        duration = durationMs;
        seekTo(position);
    }

    /** Device report: playback failed, so the player is idle. */
    public void reportError(PlaybackError error) {
        tell(10, error);
        setPlaybackState(1);
    }

    /** Device report: the video size is known or changed. */
    public void reportVideoSize(VideoSizeInfo videoSize) {
        tell(25, videoSize);
        listeners.flush();
    }

    private void setPlaybackState(int playbackState) {
        state.playbackState = playbackState;
        update();
    }

    /** Tells the listeners when isPlaying() changed, then delivers what is queued. */
    private void update() {
        boolean isPlaying = isPlaying();
        if (isPlaying != playing) {
            playing = isPlaying;
            tell(7, isPlaying);
        }
        listeners.flush();
    }

    /** Queues event 7 (is playing), 10 (error), 12 (playback parameters) or 25 (video size). */
    private void tell(int event, Object value) {
        listeners.postAction(event, new Action(event, value) {
            @Override
            public void invoke(Object listener) {
                if (!(listener instanceof PlayerEvents)) {
                    return;
                }
                PlayerEvents events = (PlayerEvents) listener;
                switch (kind) {
                    case 7:
                        events.onIsPlayingChanged((Boolean) target);
                        break;
                    case 10:
                        events.onPlayerError((PlaybackError) target);
                        break;
                    case 12:
                        events.onPlaybackParametersChanged((PlaybackParameters) target);
                        break;
                    default:
                        events.onVideoSizeChanged((VideoSizeInfo) target);
                        break;
                }
            }
        });
    }

    /** Device report: the audio tracks the current item offers. */
    public void reportAudioTracks(TrackGroupData group, java.util.List<String> labels) {
        audioGroup = group;
        audioLabels = labels;
    }
}
