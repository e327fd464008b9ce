package unnamed;

import java.io.IOException;

/** A failed UDP open or read. Codes: 2001 I/O error, 2002 read timed out, 2006 not permitted. */
public final class UdpSourceException extends IOException {
    public final int errorCode;

    public UdpSourceException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
