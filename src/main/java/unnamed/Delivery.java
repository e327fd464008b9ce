package unnamed;

/** Hands a background result to its callback on the main thread: boxed, except for a ping (kind 16). */
public final class Delivery implements Runnable {
    public final Callback callback;
    public final Object result;
    public final int kind;

    public Delivery(Callback callback, Object result, int kind) {
        this.callback = callback;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.invoke(kind == 16 ? result : new Result(result));
    }
}
