/*
 * Exercises MessageDispatcher, which queues actions for its listeners and delivers them on flush.
 * After release it ignores everything. It rejects posts from any thread except the one given at
 * construction.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MessageDispatcherTest {
    private final List<String> log = new ArrayList<>();

    private Action event(String name) {
        return new Action(0, null) {
            @Override
            public void invoke(Object listener) {
                log.add(listener + ":" + name);
            }
        };
    }

    @Test
    public void actionsRunInOrderAndReentrantFlushesAppend() {
        MessageDispatcher dispatcher = new MessageDispatcher(Thread.currentThread());
        dispatcher.addListener("a");
        dispatcher.addListener("b");
        // Listeners are fixed when an action is posted: first reaches only a and b, since c joins
        // afterwards.
        dispatcher.postAction(1, event("first"));
        dispatcher.addListener("c");
        dispatcher.postAndFlush(2, new Action(0, null) {
            @Override
            public void invoke(Object listener) {
                log.add(listener + ":second");
                if (listener.equals("a")) {
                    // A flush started inside a delivery only queues, so nested runs after second
                    // has reached all three listeners, not between a and b.
                    dispatcher.postAndFlush(3, event("nested"));
                }
            }
        });

        assertEquals(List.of("a:first", "b:first", "a:second", "b:second", "c:second",
                "a:nested", "b:nested", "c:nested"), log);
    }

    @Test
    public void releaseStopsAdditionsAndPendingDelivery() {
        MessageDispatcher dispatcher = new MessageDispatcher(Thread.currentThread());
        dispatcher.addListener("a");
        dispatcher.postAction(1, event("pending"));
        // Release drops the pending action, and the later add, flush and post all have no effect.
        dispatcher.release();
        dispatcher.addListener("late");
        dispatcher.flush();
        dispatcher.postAndFlush(2, event("after"));

        assertTrue(log.isEmpty());
        assertTrue(dispatcher.listeners.isEmpty());
    }

    @Test
    public void postFromAnotherThreadFails() throws Exception {
        MessageDispatcher dispatcher = new MessageDispatcher(Thread.currentThread());
        Throwable[] thrown = new Throwable[1];
        // The assertion runs on the other thread and its result is kept in an array, because a
        // failure there would not fail the test by itself; join makes the write visible before the
        // check.
        Thread other = new Thread(() -> thrown[0] = assertThrows(IllegalStateException.class,
                () -> dispatcher.postAction(1, event("x"))));
        other.start();
        other.join();
        assertTrue(thrown[0] instanceof IllegalStateException);
    }
}
