/*
 * Tests how ObserverInfoRegistry classifies observer classes and caches the result, and how
 * MinTracker reports state moves. The registry's caches are static and keyed by class, so entries
 * made in one test remain for later ones. The top-level class at the end of the file is named so
 * that the registry's adapter lookup finds it for Generated.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ObserverInfoRegistryTest {
    public static class Generated implements StateObserver {
        @Override
        public void onStateChanged(StateOwner owner, StateEvent event) {
        }
    }

    public static class GeneratedChild extends Generated {
    }

    public static class Annotated implements StateObserver {
        @LifecycleCallback
        public void onAny() {
        }

        @Override
        public void onStateChanged(StateOwner owner, StateEvent event) {
        }
    }

    @Test
    public void adapterClassNames() {
        // Dots become underscores and the fixed suffix is appended.
        assertEquals("Outer_Inner_LifecycleAdapter", ObserverInfoRegistry.adapterClassName("Outer.Inner"));
        assertEquals("A_LifecycleAdapter", ObserverInfoRegistry.adapterClassName("A"));
    }

    @Test
    public void callbackTypeIsFoundOncePerClass() throws Exception {
        StateObserver anonymous = (owner, event) -> { };
        // A lambda has neither an adapter class nor annotated methods, so it gets type 1, which is
        // then stored in typeCache.
        assertEquals(1, ObserverInfoRegistry.getCallbackType(anonymous.getClass()));
        assertEquals(1, ObserverInfoRegistry.typeCache.get(anonymous.getClass()));

        assertEquals(2, ObserverInfoRegistry.getCallbackType(Generated.class));
        // For Generated the registry records the adapter's constructor that takes the observer.
        assertEquals(List.of(ObserverInfoRegistryTest_Generated_LifecycleAdapter.class.getDeclaredConstructor(Generated.class)),
                ObserverInfoRegistry.infoCache.get(Generated.class));
        assertEquals(2, ObserverInfoRegistry.getCallbackType(GeneratedChild.class));
        // A subclass without its own adapter reuses its parent's constructor list.
        assertEquals(ObserverInfoRegistry.infoCache.get(Generated.class), ObserverInfoRegistry.infoCache.get(GeneratedChild.class));

        // Annotated methods also give type 1, but the methods are kept in CallbackInfoCache rather
        // than in infoCache.
        assertEquals(1, ObserverInfoRegistry.getCallbackType(Annotated.class));
        assertEquals(true, CallbackInfoCache.INSTANCE.hasAnnotatedMethods.get(Annotated.class));
        assertEquals(List.of(Annotated.class.getMethod("onAny")), CallbackInfoCache.INSTANCE.callbackMap.get(Annotated.class));
        assertNull(ObserverInfoRegistry.infoCache.get(Annotated.class));
    }

    @Test
    public void minTrackerNotifiesAtTheLowerState() {
        MinTracker tracker = new MinTracker();
        List<StateLevel> seen = new ArrayList<>();
        tracker.delegate = (owner, event) -> seen.add(tracker.minimum);
        tracker.minimum = StateLevel.CREATED;
        // Moving up from CREATED, the delegate sees the old, lower state; moving down on ON_PAUSE,
        // it sees the new state STARTED. Either way the delegate sees the lower of the two, and
        // the minimum then ends at the new state.
        tracker.update(null, StateEvent.ON_RESUME);
        assertEquals(List.of(StateLevel.CREATED), seen);
        assertSame(StateLevel.RESUMED, tracker.minimum);
        tracker.update(null, StateEvent.ON_PAUSE);
        assertEquals(List.of(StateLevel.CREATED, StateLevel.STARTED), seen);
        assertSame(StateLevel.STARTED, tracker.minimum);
    }
}

class ObserverInfoRegistryTest_Generated_LifecycleAdapter {
    /**
     * Only the parameter type of this constructor matters to the registry, so its body is empty.
     */
    ObserverInfoRegistryTest_Generated_LifecycleAdapter(ObserverInfoRegistryTest.Generated observer) {
    }
}
