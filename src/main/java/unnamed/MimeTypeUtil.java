package unnamed;

import java.util.Locale;

/** MIME type helpers. */
public final class MimeTypeUtil {
    /** The MIME type in lower case (MIME types ignore case), or null for null. */
    public static String normalizeMime(String mimeType) {
        return mimeType == null ? null : mimeType.toLowerCase(Locale.ROOT);
    }
}
