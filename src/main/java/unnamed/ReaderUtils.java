/*
 * Reads a Reader to its end in chunks of up to 8192 chars and joins them into one string. The
 * reader is left open.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

/** Reads a whole text stream. */
public final class ReaderUtils {
    public static String readAll(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        int n;
        // Read returns -1 at the end. Only the n chars just read are appended, since the buffer's
        // tail may still hold chars from an earlier read.
        while ((n = reader.read(buffer)) != -1) {
            text.append(buffer, 0, n);
        }
        return text.toString();
    }
}
