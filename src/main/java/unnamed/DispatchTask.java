/*
 * Runnable that delivers one entry event to the owner's listener: kind 0 calls onEntryPicked, any
 * other kind calls onEntryDropped, each with args' Integer and Entry and the callback.
 */
package unnamed;

import android.util.Pair;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Holder owner;
    public final Pair args;
    public final MediaLoadData callback;

    public DispatchTask(Holder owner, Pair args, MediaLoadData callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.args = args;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MediaLoadData callback = this.callback;
        Pair args = this.args;
        Holder owner = this.owner;
        // args.first must be an Integer and args.second an Entry, otherwise the casts throw
        // ClassCastException.
        switch(this.kind) {
            case 0:
                ((Listener)owner.target.listener).onEntryPicked(((Integer)args.first).intValue(), (Entry)args.second, callback);
                break;
            default:
                ((Listener)owner.target.listener).onEntryDropped(((Integer)args.first).intValue(), (Entry)args.second, callback);
        }

    }
}
