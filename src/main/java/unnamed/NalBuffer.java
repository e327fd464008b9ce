/*
 * Collects bytes into a growable array while isWriting is set; appends made while it is clear are
 * dropped. buffer must be non-null before writing starts.
 */
package unnamed;

import java.util.Arrays;

public final class NalBuffer {
  public static final byte[] START_CODE = {0, 0, 1};

  public byte[] buffer;
  public boolean isWriting;
  public int bufferOffset;
  public int size;

  public void append(byte[] data, int dataOffset, int dataLimit) {
    if (!isWriting) {
      return;
    }
    int appendLength = dataLimit - dataOffset;
    // Growth doubles the needed size. For example, size 100 plus 50 new bytes on a 128-byte array
    // reallocates to 300, keeping the bytes already written.
    if (buffer.length < size + appendLength) {
      buffer = Arrays.copyOf(buffer, (size + appendLength) * 2);
    }
    System.arraycopy(data, dataOffset, buffer, size, appendLength);
    size += appendLength;
  }
}
