package unnamed;

/** Bits read in order, most significant first, from {@code data} up to a byte limit. */
public final class ParsableBitArray {
    public byte[] data;
    private int bitPosition;
    private int byteLimit;

    public ParsableBitArray(byte[] data, int limit) {
        reset(data, limit);
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.byteLimit = limit;
        this.bitPosition = 0;
    }

    public int getPosition() {
        return bitPosition;
    }

    public void setPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    public int bitsLeft() {
        return byteLimit * 8 - bitPosition;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    public boolean readBit() {
        boolean bit = (data[bitPosition >> 3] & (0x80 >> (bitPosition & 7))) != 0;
        bitPosition++;
        return bit;
    }

    /** Reads {@code count} bits (at most 32) as an unsigned number. */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    /** Reads {@code bitCount} bits into {@code buffer} from its first bit on; the rest of a last partial byte is kept. */
    public void readBytes(byte[] buffer, int bitCount) {
        for (int i = 0; i < bitCount; i++) {
            int mask = 0x80 >> (i & 7);
            if (readBit()) {
                buffer[i >> 3] |= (byte) mask;
            } else {
                buffer[i >> 3] &= (byte) ~mask;
            }
        }
    }
}
