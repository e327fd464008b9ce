/*
 * Collects actions for registered listeners as tasks and runs them in order. postAction snapshots
 * the listener set into a Task on pendingQueue, and flush moves pending tasks to runQueue and runs
 * them, so nothing posted runs until flush. With a notifier, flush also posts message 1 at the
 * front of the handler's queue. release disposes the dispatcher, dispatches holders' pending
 * events and drops all listeners.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MessageDispatcher {
    public final boolean checkThread;
    public boolean disposed;
    public final LooperHandler looperHandler;
    public final Notifier notifier;
    /**
     * Guards only the disposed flag and listener additions; the queues are used without it.
     */
    public final Object lock = new Object();
    public final ArrayDeque runQueue = new ArrayDeque();
    public final ArrayDeque pendingQueue = new ArrayDeque();
    public final CopyOnWriteArraySet listeners;
    public final Thread thread;

    /**
     * Without looper, clock or notifier no handler is built, so flush only drains the queues;
     * thread checks stay on.
     */
    public MessageDispatcher(Thread thread) {
        this(new CopyOnWriteArraySet(), null, thread, null, null, true);
    }

    public MessageDispatcher(CopyOnWriteArraySet listeners, Looper looper, Thread thread, Clock clock, Notifier notifier, boolean checkThread) {
        LooperHandler handlerWrapper;
        this.thread = thread;
        this.listeners = listeners;
        this.notifier = notifier;
        // A handler is created only when looper, clock and notifier are all supplied.
        if (looper == null || clock == null || notifier == null) {
            handlerWrapper = null;
        } else {
            handlerWrapper = clock.createLooperHandler(looper, new MessageCallback(0, this));
        }
        this.looperHandler = handlerWrapper;
        this.checkThread = checkThread;
    }

    public final void addListener(Object listener) {
        // A null listener throws NullPointerException here, before the lock is taken.
        listener.getClass();
        synchronized (this.lock) {
            // After release, new listeners are ignored without error.
            if (this.disposed) {
                return;
            }
            this.listeners.add(new ListenerHolder(listener));
        }
    }

    public final void postAction(int eventId, Action action) {
        if (this.checkThread) {
            Checks.checkState(Thread.currentThread() == this.thread);
        }
        // The task holds a copy of the listener set, so listeners added after posting are not part
        // of it.
        CopyOnWriteArraySet holders = new CopyOnWriteArraySet(this.listeners);
        Task task = new Task(eventId, 3, holders, action);
        this.pendingQueue.add(task);
    }

    public final void release() {
        if (this.checkThread) {
            Checks.checkState(Thread.currentThread() == this.thread);
        }
        synchronized (this.lock) {
            this.disposed = true;
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            listenerHolder.released = true;
            if (notifier != null && listenerHolder.pending) {
                listenerHolder.pending = false;
                notifier.dispatch(listenerHolder.eventId, listenerHolder.action.build());
            }
        }
        this.listeners.clear();
    }

    public final void postAndFlush(int eventId, Action action) {
        postAction(eventId, action);
        flush();
    }

    public final void flush() {
        if (this.checkThread) {
            Checks.checkState(Thread.currentThread() == this.thread);
        }
        if (this.pendingQueue.isEmpty()) {
            return;
        }
        if (this.notifier != null) {
            LooperHandler handlerWrapper = this.looperHandler;
            // Throws when a notifier was given but looper or clock was not, since no handler
            // exists then.
            handlerWrapper.getClass();
            Handler handler = handlerWrapper.handler;
            // At most one message 1 waits in the handler at a time.
            if (!handler.hasMessages(1)) {
                MessageWrapper wrapper = handlerWrapper.obtainMessage(1);
                Message message = wrapper.message;
                handler.sendMessageAtFrontOfQueue(message);
                wrapper.recycle();
            }
        }
        ArrayDeque arrayDeque = this.runQueue;
        // Recorded before the pending tasks are appended, to tell whether an outer flush is
        // already draining.
        boolean isEmpty = arrayDeque.isEmpty();
        arrayDeque.addAll(this.pendingQueue);
        this.pendingQueue.clear();
        // A flush already running further up the stack drains the queue itself.
        if (!isEmpty) {
            return;
        }
        while (!arrayDeque.isEmpty()) {
            ((Runnable) arrayDeque.peekFirst()).run();
            arrayDeque.removeFirst();
        }
    }
}
