package unnamed;

/** An AAC AudioSpecificConfig: sample rate, channel count and codecs string (e.g. "mp4a.40.2"). */
public final class AudioConfig {
    public final int sampleRate;
    public final int channelCount;
    public final String codecs;

    public AudioConfig(int sampleRate, int channelCount, String codecs) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.codecs = codecs;
    }
}
