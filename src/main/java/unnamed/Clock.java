package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The source of time and handlers; {@link #SYSTEM} uses the device's. */
public final class Clock {
    public static final Clock SYSTEM = new Clock();

    public LooperHandler createLooperHandler(Looper looper, MessageCallback callback) {
        return new LooperHandler(new Handler(looper, callback));
    }
}
