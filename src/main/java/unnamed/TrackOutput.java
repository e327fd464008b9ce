package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Collects one track's output: each format it is given, the sample bytes in order, and each
 * sample's metadata as {timeUs, flags, size, offset}.
 */
public final class TrackOutput {
    public final int type;
    public final ArrayList<TrackFormat> formats = new ArrayList<>();
    public final ByteArrayOutputStream sampleData = new ByteArrayOutputStream();
    public final ArrayList<long[]> samples = new ArrayList<>();

    public TrackOutput(int type) {
        this.type = type;
    }

    public void format(TrackFormat format) {
        formats.add(format);
    }

    /** Appends {@code length} bytes of {@code data} from its position, which moves past them. */
    public void writeData(int length, ParsableByteArray data) {
        sampleData.write(data.data, data.position, length);
        data.skipBytes(length);
    }

    /**
     * Ends a sample of {@code size} bytes, {@code offset} bytes before the end of the data written so
     * far. The crypto data is not kept.
     */
    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        samples.add(new long[] {timeUs, flags, size, offset});
    }
}
