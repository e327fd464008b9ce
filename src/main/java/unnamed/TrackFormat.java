/*
 * Copies a FormatBuilder's values into final fields, turning a null init-data list into an empty
 * one so equals and hashCode never meet null. Equality compares every field and each init-data
 * array byte by byte. hashCode mixes the same values, so equal formats hash equal.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** The format of one track's samples. Equal when every value and every init-data byte is equal. */
public final class TrackFormat {
    public final String id;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final String codecs;
    public final String language;
    public final int sampleRate;
    public final int channelCount;
    public final int trackId;
    public final List<byte[]> initData;

    public TrackFormat(FormatBuilder builder) {
        this.id = builder.id;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.codecs = builder.codecs;
        this.language = builder.language;
        this.sampleRate = builder.sampleRate;
        this.channelCount = builder.channelCount;
        this.trackId = builder.trackId;
        // The builder's list is kept as the same object rather than copied, and only null is
        // replaced.
        this.initData = builder.initData != null ? builder.initData : Collections.<byte[]>emptyList();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackFormat)) {
            return false;
        }
        TrackFormat that = (TrackFormat) other;
        // The sizes are checked first, so the loop below can index both lists safely.
        if (sampleRate != that.sampleRate || channelCount != that.channelCount || trackId != that.trackId
                || !Objects.equals(id, that.id) || !Objects.equals(containerMimeType, that.containerMimeType)
                || !Objects.equals(sampleMimeType, that.sampleMimeType) || !Objects.equals(codecs, that.codecs)
                || !Objects.equals(language, that.language) || initData.size() != that.initData.size()) {
            return false;
        }
        for (int i = 0; i < initData.size(); i++) {
            // Arrays.equals compares contents, whereas equals on byte[] would compare identity.
            if (!Arrays.equals(initData.get(i), that.initData.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(id, containerMimeType, sampleMimeType, codecs, language, sampleRate, channelCount, trackId);
        for (byte[] bytes : initData) {
            // Order counts here: the same arrays in a different order hash differently, just as
            // equals rejects them.
            result = 31 * result + Arrays.hashCode(bytes);
        }
        return result;
    }
}
