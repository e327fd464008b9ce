/*
 * Fetches a font from a provider through FontsContract on a caller-supplied executor and reports
 * it to a LoadCallback. The executor field must be set before load is called, and it is read under
 * lock. The fetch, the status check and the typeface build all run on that executor, and exactly
 * one callback method ends each load.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.Executor;

/** Fetches a font from its provider on the executor it is given. */
public final class FontLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;

    /** Guarded by lock. */
    public Executor executor;

    public FontLoader(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    /**
     * The executor is copied out under the lock and used outside it, so a later change to the
     * field does not affect a load already started.
     */
    public void load(LoadCallback callback) {
        Executor executor;
        synchronized (lock) {
            executor = this.executor;
        }
        executor.execute(() -> {
            Typeface typeface;
            try {
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                // A non-OK status, or a build that yields null, becomes an exception so that it
                // takes the same onFailed path as a thrown error.
                typeface = result.getStatusCode() == FontsContract.FontFamilyResult.STATUS_OK
                        ? FontsContract.buildTypeface(context, null, result.getFonts()) : null;
                if (typeface == null) {
                    throw new RuntimeException("Font load failed, status " + result.getStatusCode());
                }
            } catch (Throwable th) {
                callback.onFailed(th);
                return;
            }
            // Called outside the try, so an exception thrown by onLoaded is not reported as a
            // failed load.
            callback.onLoaded(typeface);
        });
    }
}
