package unnamed;

import android.net.Uri;

import java.io.IOException;

/**
 * A source of bytes read after {@link #open}. Keeps the transfer's state for its subclass: the
 * request being read and the bytes received since it opened.
 */
public abstract class BaseDataSource {
    public final boolean isNetwork;
    public LoadRequest openRequest;
    public long bytesTransferred;

    public BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    /** Opens the source; returns the length of the data, or -1 when unknown. */
    public abstract long open(LoadRequest request) throws IOException;

    /** Reads up to {@code length} bytes into {@code buffer} at {@code offset}; returns the count read. */
    public abstract int read(byte[] buffer, int offset, int length) throws IOException;

    public abstract Uri getUri();

    public abstract void close();

    /** Called before the subclass opens: a new transfer starts at zero bytes. */
    public final void beforeOpen() {
        bytesTransferred = 0;
    }

    public final void afterOpen(LoadRequest request) {
        openRequest = request;
    }

    public final void onPacketReceived(int byteCount) {
        bytesTransferred += byteCount;
    }

    public final void afterClose() {
        openRequest = null;
    }
}
