package unnamed;

import android.net.Uri;

/** What to load: the address of the data. */
public final class LoadRequest {
    public final Uri uri;

    public LoadRequest(Uri uri) {
        this.uri = uri;
    }
}
