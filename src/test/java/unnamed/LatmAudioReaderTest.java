/*
 * Feeds hand-built LATM frames to LatmAudioReader and checks the formats and samples it writes to
 * the track output. Bit strings are packed into bytes and wrapped with a sync header and length.
 * The wrapped frames are then joined into one ParsableByteArray per consumeData call, so a test
 * can split a frame across calls or put stray bytes before it. start must run first: it creates
 * track 7 and sets the starting time to 1000, and every sample time checked below is based on that
 * value.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class LatmAudioReaderTest {
    // StreamMuxConfig, version 0: same time framing, no subframes, one program and layer; AAC LC,
    // 48 kHz, stereo (16 config bits: 0x11 0x90); frame length type 0, buffer fullness, no other
    // data, no CRC.
    private static final String CONFIG = "0 0 1 000000 0000 000 00010 0011 0010 000 000 11111111 0 0";

    /** Packs '0'/'1' characters (spaces ignored) into bytes, zero-padded. */
    private static byte[] bits(String text) {
        String b = text.replace(" ", "");
        // Rounds up to whole bytes: 9 bits give 2 bytes, with the last seven bits left zero.
        byte[] out = new byte[(b.length() + 7) / 8];
        for (int i = 0; i < b.length(); i++) {
            if (b.charAt(i) == '1') {
                // Bits fill each byte from the top: bit index 10 sets 0x80 >> 2 = 0x20 in byte 1.
                out[i / 8] |= (byte) (0x80 >> (i % 8));
            }
        }
        return out;
    }

    /** A sync header and 13-bit length before the frame. */
    private static byte[] frame(String frameBits) {
        byte[] body = bits(frameBits);
        byte[] out = new byte[body.length + 3];
        out[0] = 0x56;
        // The high part of the body length goes in the low bits under the 0xE0 mask and the low
        // eight bits go in the next byte, so a 4-byte body gives E0 04; a length must stay below
        // 8192 to fit the 13 bits.
        out[1] = (byte) (0xE0 | (body.length >> 8));
        out[2] = (byte) body.length;
        System.arraycopy(body, 0, out, 3, body.length);
        return out;
    }

    private static ParsableByteArray data(byte[]... parts) {
        ParsableByteArray data = new ParsableByteArray(0);
        for (byte[] part : parts) {
            // The buffer starts with capacity 0, so the array grows before each copy.
            data.ensureCapacity(data.limit + part.length);
            System.arraycopy(part, 0, data.data, data.limit, part.length);
            data.limit += part.length;
        }
        return data;
    }

    private static TrackOutput start(LatmAudioReader reader) {
        ExtractorOutput output = new ExtractorOutput();
        reader.createTracks(output, new TrackIdGenerator(7, 1));
        reader.setTimestamp(0, 1000);
        return output.tracks.get(7);
    }

    @Test
    public void configFrameSendsFormatOnceAndEachPayloadIsOneSample() throws Exception {
        LatmAudioReader reader = new LatmAudioReader(3, "eng");
        TrackOutput track = start(reader);
        // Each payload starts with an 8-bit length, here 3 bytes: AA BB CC.
        byte[] first = frame(CONFIG + " 00000011 10101010 10111011 11001100");
        byte[] second = frame(CONFIG + " 00000001 11011101");
        // A leading 1 reuses the stored configuration, so this frame carries no config bits.
        byte[] third = frame("1 00000010 11101110 11111111");

        // 0x12 and a lone 0x56 come before the first frame. The byte after that 0x56 is the next
        // frame's 0x56, which lacks the 0xE0 bits, so the reader must skip ahead. The third frame
        // is cut after its header and first body byte, so parse state has to carry over to the
        // next call.
        reader.consumeData(data(new byte[] {0x12, 0x56}, first, second, java.util.Arrays.copyOf(third, 4)));
        reader.consumeData(data(java.util.Arrays.copyOfRange(third, 4, third.length)));

        // Both config frames carry the same configuration, yet only one format may be written.
        assertEquals(1, track.formats.size());
        TrackFormat format = track.formats.get(0);
        assertEquals("audio/mp4a-latm", format.sampleMimeType);
        assertEquals("video/mp2t", format.containerMimeType);
        assertEquals("mp4a.40.2", format.codecs);
        assertEquals("eng", format.language);
        assertEquals("7", format.id);
        assertEquals(48000, format.sampleRate);
        assertEquals(2, format.channelCount);
        assertArrayEquals(new byte[] {0x11, (byte) 0x90}, format.initData.get(0));
        assertArrayEquals(new byte[] {(byte) 0xAA, (byte) 0xBB, (byte) 0xCC, (byte) 0xDD, (byte) 0xEE, (byte) 0xFF},
                track.sampleData.toByteArray());
        assertEquals(3, track.samples.size());
        // Times advance by 21333 µs (1024 samples at 48 kHz, rounded down), and the third entries
        // are the payload sizes 3, 1 and 2.
        assertArrayEquals(new long[] {1000, 1, 3, 0}, track.samples.get(0));
        assertArrayEquals(new long[] {1000 + 21333, 1, 1, 0}, track.samples.get(1));
        assertArrayEquals(new long[] {1000 + 2 * 21333, 1, 2, 0}, track.samples.get(2));
    }

    @Test
    public void payloadBeforeAnyConfigIsDroppedThenSyncResumes() throws Exception {
        LatmAudioReader reader = new LatmAudioReader(3, null);
        TrackOutput track = start(reader);

        // The first frame (body 0x80) reuses a configuration that does not exist yet, so its
        // payload is dropped and the reader picks up again at the next header.
        reader.consumeData(data(new byte[] {0x56, (byte) 0xE0, 0x01, (byte) 0x80}, frame(CONFIG + " 00000001 01010101")));

        assertEquals(1, track.formats.size());
        assertArrayEquals(new byte[] {0x55}, track.sampleData.toByteArray());
        assertEquals(1, track.samples.size());
        // After seek a same-configuration frame is dropped again, so seek forgets the stored
        // configuration until a new one arrives.
        reader.seek();
        reader.consumeData(data(frame("1 00000001 01010101")));
        assertEquals(1, track.samples.size());
    }

    @Test
    public void unsupportedConfigurationsFailTheParse() {
        String[] configs = {
            "0 1 1",                                                      // audioMuxVersionA 1
            "0 0 1 000001 0000 000 00010 0011 0010 000 000 11111111 0 0", // subframes
            "0 0 1 000000 0000 000 00010 0011 0010 000 001 111111111 0 0", // frame length type 1
            "0 0 1 000000 0000 000 00010 0011 0010 000 010",              // reserved frame length type 2
            "0 0 1 000000 0000 000 00000 0011 0010 000",                  // audio object type 0
        };
        for (String config : configs) {
            LatmAudioReader reader = new LatmAudioReader(3, null);
            start(reader);
            // Each config gets a one-byte body and must throw ParserException, with the config
            // string used as the failure message.
            assertThrows(config, ParserException.class, () -> reader.consumeData(data(frame(config + " 00000000"))));
        }
    }
}
