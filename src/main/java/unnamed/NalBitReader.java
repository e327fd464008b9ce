package unnamed;

/** Reads the bits of a NAL unit in {@code data} from {@code offset} up to {@code limit}. */
public final class NalBitReader {
    public byte[] data;
    public int offset;
    public int limit;

    public NalBitReader(byte[] data, int offset, int limit) {
        this.data = data;
        this.offset = offset;
        this.limit = limit;
    }
}
