/*
 * Compares nullable values with nulls ordered first, and parses an AAC AudioSpecificConfig from a
 * bit reader into an AudioConfig of sample rate, channel count and codecs string. readAudioConfig
 * reads the object type and sample rate through the two private readers, which both handle escape
 * codes. It then maps the channel configuration through a lookup table. The reader is left
 * positioned after what was consumed, so callers must not reuse it from an earlier offset.
 */
package unnamed;

/** Comparison of nullable values, nulls first. */
public final class CommonUtils {
    /**
     * The identity check also covers two nulls, so compare(null, null) is 0, while compare(null,
     * "x") is -1 and compare("x", null) is 1, without calling compareTo.
     */
    public static int compare(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /**
     * Indexed by the 4-bit sample rate index; index 3 gives 48000, and indices 13 and 14 fall past
     * the end and are rejected by readAacSampleRate.
     */
    private static final int[] AAC_SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Indexed by the 4-bit channel configuration, so all 16 possible values are in range; -1
     * entries make readAudioConfig throw.
     */
    private static final int[] AAC_CHANNEL_COUNTS = {-1, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};

    /**
     * Reads an AAC AudioSpecificConfig (ISO 14496-3 1.6.2.1) and leaves {@code bits} just after it.
     * With {@code readToEnd} the GA-specific part that follows is read too; object types without one
     * are unsupported.
     */
    public static AudioConfig readAudioConfig(ParsableBitArray bits, boolean readToEnd) throws ParserException {
        int objectType = readAacObjectType(bits);
        int sampleRate = readAacSampleRate(bits);
        int channelConfig = bits.readBits(4);
        if (objectType == 5 || objectType == 29) {
            // SBR or PS: the extension's sample rate and object type follow.
            sampleRate = readAacSampleRate(bits);
            objectType = readAacObjectType(bits);
            // Only object type 22 carries a second channel configuration here, which replaces the
            // one read before the extension.
            if (objectType == 22) {
                channelConfig = bits.readBits(4);
            }
        }
        if (readToEnd) {
            switch (objectType) {
                case 1: case 2: case 3: case 4: case 6: case 7: case 17: case 19: case 20: case 21: case 22: case 23:
                    bits.skipBits(1); // frameLengthFlag
                    if (bits.readBit()) {
                        bits.skipBits(14); // coreCoderDelay
                    }
                    boolean extensionFlag = bits.readBit();
                    // Configuration 0 would need a program config element, which is not parsed, so
                    // it fails here instead of at the table lookup.
                    if (channelConfig == 0) {
                        throw ParserException.create("Unsupported AAC program config element", null);
                    }
                    if (objectType == 6 || objectType == 20) {
                        bits.skipBits(3); // layerNr
                    }
                    if (extensionFlag) {
                        if (objectType == 22) {
                            bits.skipBits(16); // numOfSubFrame, layer_length
                        }
                        if (objectType == 17 || objectType == 19 || objectType == 20 || objectType == 23) {
                            bits.skipBits(3); // resilience flags
                        }
                        bits.skipBits(1); // extensionFlag3
                    }
                    break;
                default:
                    throw ParserException.create("Unsupported audio object type: " + objectType, null);
            }
            // Types 17 to 27, except 18, carry a 2-bit epConfig after the GA part; values 0 and 1
            // pass.
            if (objectType >= 17 && objectType <= 27 && objectType != 18) {
                int epConfig = bits.readBits(2);
                if (epConfig == 2 || epConfig == 3) {
                    throw ParserException.create("Unsupported epConfig: " + epConfig, null);
                }
            }
        }
        // Without readToEnd, configuration 0 still fails here because its table entry is -1.
        int channelCount = AAC_CHANNEL_COUNTS[channelConfig];
        if (channelCount == -1) {
            throw ParserException.create("Invalid channel configuration: " + channelConfig, null);
        }
        // Object type 2 gives "mp4a.40.2"; after an SBR or PS header the extension's object type
        // is the one reported.
        return new AudioConfig(sampleRate, channelCount, "mp4a.40." + objectType);
    }

    private static int readAacObjectType(ParsableBitArray bits) {
        int objectType = bits.readBits(5);
        // Escape value 31 means six more bits follow, so a following 10 gives object type 42.
        return objectType == 31 ? 32 + bits.readBits(6) : objectType;
    }

    private static int readAacSampleRate(ParsableBitArray bits) throws ParserException {
        int index = bits.readBits(4);
        // Index 15 means the rate is written out in the next 24 bits instead of taken from the
        // table.
        if (index == 15) {
            return bits.readBits(24);
        }
        if (index >= AAC_SAMPLE_RATES.length) {
            throw ParserException.create("Invalid sample rate index: " + index, null);
        }
        return AAC_SAMPLE_RATES[index];
    }
}
