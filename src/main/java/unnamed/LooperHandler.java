package unnamed;

import android.os.Handler;

/** A handler on a looper, handing out its messages wrapped. */
public final class LooperHandler {
    public final Handler handler;

    public LooperHandler(Handler handler) {
        this.handler = handler;
    }

    public MessageWrapper obtainMessage(int what) {
        return new MessageWrapper(handler.obtainMessage(what));
    }
}
