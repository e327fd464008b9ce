/*
 * Checks NalBuffer's append rules and the empty starting state of a new NalUnitReader.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NalUnitReaderTest {
    @Test
    public void nalBufferAppendsOnlyWhileWritingAndGrowsToTwiceTheNeed() {
        NalBuffer buffer = new NalBuffer();
        buffer.buffer = new byte[12];
        buffer.size = 10;
        byte[] data = {9, 1, 2, 3, 4, 5, 6, 9};
        // While isWriting is false the append is dropped and size stays 10.
        buffer.append(data, 1, 7);
        assertEquals(10, buffer.size);

        buffer.isWriting = true;
        // Copying indices 1 to 6 needs 10 + 6 = 16 bytes, more than the 12 available, so the array
        // grows to 2 × 16 = 32 and the six bytes land at 10 to 15.
        buffer.append(data, 1, 7);
        assertEquals(32, buffer.buffer.length);
        assertEquals(16, buffer.size);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, java.util.Arrays.copyOfRange(buffer.buffer, 10, 16));
    }

    @Test
    public void newReaderStartsOutsideAnySample() {
        TrackOutput output = new TrackOutput(2);
        NalUnitReader reader = new NalUnitReader(output, true, false);

        assertSame(output, reader.trackOutput);
        assertEquals(0, reader.spsByIndex.size());
        assertEquals(0, reader.ppsByIndex.size());
        assertEquals(128, reader.nalBuffer.length);
        // nalData wraps the same 128-byte array as nalBuffer, so bytes written through one are
        // seen through the other, starting from limit 0.
        assertSame(reader.nalBuffer, reader.nalData.data);
        assertEquals(0, reader.nalData.limit);
        assertFalse(reader.sampleStarted);
        assertFalse(reader.currentSlice.initialized);
        assertFalse(reader.currentSlice.valid);
    }
}
