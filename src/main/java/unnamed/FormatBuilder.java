package unnamed;

import java.util.List;

/** The values of a {@link TrackFormat} being built. Unset numbers are -1. */
public final class FormatBuilder {
    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public String codecs;
    public String language;
    public int sampleRate = -1;
    public int channelCount = -1;
    public int trackId = -1;
    public List<byte[]> initData;
}
