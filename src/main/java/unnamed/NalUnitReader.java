/*
 * Holds per-stream state for reading NAL units: parameter-set maps keyed by index, two slice
 * headers for comparing consecutive slices, a byte buffer wrapped by a bit reader, and sample
 * timing and IDR flags. The constructor only sets these to their starting values.
 */
package unnamed;

import android.util.SparseArray;

public final class NalUnitReader {
    public final TrackOutput trackOutput;
    public final boolean allowSpsFallback;
    public final boolean allowPpsFallback;
    public final SparseArray ppsByIndex;
    public final SparseArray spsByIndex;
    public byte[] nalBuffer;
    public SliceHeader previousSlice;
    public SliceHeader currentSlice;
    public boolean seenIdr;
    public boolean seenIdrInSample;
    public boolean seenAud;
    public boolean sampleStarted;
    public long sampleTimeUs;
    public long frameDurationUs;
    public int nalUnitType;
    public int sampleIndex;
    public long presentationTimeUs;
    public long sampleStartUs;
    public final NalBitReader nalData;

    public NalUnitReader(TrackOutput trackOutput, boolean allowSpsFallback, boolean allowPpsFallback) {
        this.trackOutput = trackOutput;
        this.allowSpsFallback = allowSpsFallback;
        this.allowPpsFallback = allowPpsFallback;
        ppsByIndex = new SparseArray<>();
        spsByIndex = new SparseArray<>();
        previousSlice = new SliceHeader();
        currentSlice = new SliceHeader();
        // The bit reader wraps this same 128-byte array with zero readable length.
        nalBuffer = new byte[128];
        nalData = new NalBitReader(nalBuffer, 0, 0);
        seenIdrInSample = false;
        sampleStarted = false;
        // The current slice starts neither initialized nor valid, so no slice header counts as
        // parsed yet.
        currentSlice.initialized = false;
        currentSlice.valid = false;
    }
}
