package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Handles a {@link MessageDispatcher}'s message 1 (kind 0): after a flush, each listener with
 * events pending gets the iteration-finished event from the notifier, until a new flush is queued.
 */
public final class MessageCallback implements Handler.Callback {
    public final int kind;
    public final MessageDispatcher dispatcher;

    public MessageCallback(int kind, MessageDispatcher dispatcher) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean handleMessage(Message message) {
        for (Object item : dispatcher.listeners) {
            ListenerHolder holder = (ListenerHolder) item;
            if (!holder.released && holder.pending) {
                EventFlags ids = holder.action;
                holder.action = new EventFlags();
                holder.pending = false;
                dispatcher.notifier.dispatch(holder.eventId, ids.build());
            }
            if (dispatcher.looperHandler.handler.hasMessages(1)) {
                break;
            }
        }
        return true;
    }
}
