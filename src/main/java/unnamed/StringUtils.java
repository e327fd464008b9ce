/*
 * Static string helpers for blank and prefix checks, trimming and case-optional searching.
 */
package unnamed;

/** String helpers: blank and prefix checks, trimming, searching. */
public final class StringUtils {
    /**
     * Empty text counts as blank, because the loop never runs.
     */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static CharSequence trim(CharSequence text) {
        return text.toString().trim();
    }

    /**
     * Strips only trailing copies of c. For example, trimEnd("a//", '/') gives "a", and text made
     * only of c gives an empty string.
     */
    public static String trimEnd(String text, char c) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(0, end);
    }

    /**
     * regionMatches returns false when the prefix is longer than the text, so no exception is
     * thrown.
     */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static String substringBefore(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index < 0 ? text : text.substring(0, index);
    }

    /** Whether a lower-case URL path names an HLS playlist. */
    public static boolean isHlsPath(String path) {
        // The check is case-sensitive, so the caller must pass a lower-case path.
        return path.endsWith(".m3u8");
    }

    public static int indexOf(String text, String other, int from, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.indexOf(other, from);
        }
        // A negative from starts at 0. When other is longer than text, the bound is negative and
        // -1 comes back. For example, ("abcABC", "abc", 1, true) returns 3.
        for (int i = Math.max(from, 0); i <= text.length() - other.length(); i++) {
            if (text.regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }
}
