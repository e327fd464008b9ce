package unnamed;

import android.os.Message;

/** A message obtained from a {@link LooperHandler}; once sent, {@link #recycle} lets go of it. */
public final class MessageWrapper {
    public Message message;

    public MessageWrapper(Message message) {
        this.message = message;
    }

    public void recycle() {
        message = null;
    }
}
