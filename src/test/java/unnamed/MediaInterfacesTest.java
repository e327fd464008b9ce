/*
 * Checks CodecConfigurator's fixed settings and the default methods of several player interfaces.
 * defaultsOf builds a dynamic proxy whose handler forwards every call to the interface's default
 * body, so only defaults are exercised. A call to a method without a default cannot succeed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.junit.Test;

public class MediaInterfacesTest {
    /** An implementation that has only the interface's default methods. */
    @SuppressWarnings("unchecked")
    private static <T> T defaultsOf(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> InvocationHandler.invokeDefault(proxy, method, args));
    }

    @Test
    public void codecConfiguratorSetsModeTwoAndFlags22() {
        TargetComponent target = new TargetComponent();
        // Null arguments are accepted, and the values land in the settings of the component behind
        // ConfigHost.
        new CodecConfigurator(new ConfigHost(target)).configure(null, null);
        assertEquals(2, target.settings.mode);
        assertEquals(22, target.settings.flags);
    }

    @Test
    public void defaultsDoNothingOrReportNothing() {
        assertFalse(defaultsOf(ClipSource.class).isLive());
        PlayerRenderer renderer = defaultsOf(PlayerRenderer.class);
        assertFalse(renderer.onError(null));
        boolean[] ran = new boolean[1];
        // The default runs the action at once on the calling thread, before postAction returns.
        renderer.postAction(() -> ran[0] = true);
        assertTrue(ran[0]);
        defaultsOf(PlaybackSource.class).onPlaybackStarted();
        OptionalCallbacks callbacks = defaultsOf(OptionalCallbacks.class);
        assertNull(callbacks.getConfig());
        assertNull(callbacks.getData());
        // handleEvent and the listener methods below are checked only to return without throwing.
        callbacks.handleEvent(new MediaInfo());
        PlayerListener listener = defaultsOf(PlayerListener.class);
        listener.onEnabledChanged(true);
        listener.onStateChanged(2);
        listener.onCuesChanged(null);
    }
}
