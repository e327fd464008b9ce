package unnamed;

import java.io.IOException;

/** A stream that cannot be parsed: malformed, or in a configuration the parser does not support. */
public final class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException create(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
