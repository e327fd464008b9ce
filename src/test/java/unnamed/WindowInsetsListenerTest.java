/*
 * Tests insets and platform helpers under Robolectric. WindowInsetsListener must pass insets to
 * its callback and remember the last ones. Below API 30 it must also ask again when they change
 * and feed a tagged animation listener. The other tests cover the platform random source,
 * TextFontHelper's reset of unchanged font variations, and DispatchingConsumer's logging.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import com.example.diyvod.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WindowInsetsListenerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Counts requestApplyInsets calls instead of running a real insets pass.
     */
    static final class CountingView extends View {
        int requests;

        CountingView(Context context) {
            super(context);
        }

        @Override
        public void requestApplyInsets() {
            requests++;
        }
    }

    private static WindowInsets insets(int top) {
        return new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build();
    }

    @Test
    public void insetsReachTheListenerAndBeforeApi30ChangesAreRequestedAgain() {
        CountingView view = new CountingView(activity);
        List<Integer> animated = new ArrayList<>();
        // The listener stored under this tag sees each dispatch's insets only in the faked API 29
        // phase below.
        view.setTag(R.id.tag_window_insets_animation_callback, (View.OnApplyWindowInsetsListener) (v, insets) -> {
            animated.add(insets.getSystemWindowInsetTop());
            return insets;
        });
        WindowInsets consumed = insets(0);
        WindowInsetsListener listener = new WindowInsetsListener(view, (v, insets) -> new InsetsCompat(consumed));

        // The callback's InsetsCompat comes back unwrapped as the very same platform object.
        assertSame(consumed, listener.onApplyWindowInsets(view, insets(10)));
        // lastInsets holds the incoming insets, not the consumed ones the callback returned.
        assertEquals(new InsetsCompat(insets(10)), listener.lastInsets);
        assertEquals(0, view.requests);
        assertEquals(List.of(), animated);

        int sdk = Build.VERSION.SDK_INT;
        // Fakes API 29 by reflection; the finally block puts the real value back so later tests
        // are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            assertSame(consumed, listener.onApplyWindowInsets(view, insets(10)));
            // Insets equal to the last ones request nothing; the change to 20 below requests once.
            assertEquals(0, view.requests);
            assertSame(consumed, listener.onApplyWindowInsets(view, insets(20)));
            assertEquals(1, view.requests);
            assertEquals(new InsetsCompat(insets(20)), listener.lastInsets);
            // Both dispatches reach the tagged listener, whether the insets changed or not.
            assertEquals(List.of(10, 20), animated);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void platformRandomFollowsTheSdk() {
        assertEquals(Integer.valueOf(Build.VERSION.SDK_INT), VersionInfo.sdkInt);
        // At the runner's SDK the modern implementation is chosen.
        assertTrue(Platform.implementation instanceof ModernPlatform);
        int value = Platform.implementation.nextInt(3);
        assertTrue(value >= 0 && value < 3);
    }

    @Test
    public void fontVariationIsResetWhenUnchanged() {
        List<String> calls = new ArrayList<>();
        TextView text = new TextView(activity) {
            @Override
            public boolean setFontVariationSettings(String settings) {
                calls.add(settings);
                return super.setFontVariationSettings(settings);
            }
        };
        TextFontHelper.setFontVariation(text, "'wght' 500");
        TextFontHelper.setFontVariation(text, "'wght' 500");
        // Setting the same value again first clears it with an empty string and then sets it; a
        // first set needs no clearing.
        assertEquals(List.of("'wght' 500", "", "'wght' 500"), calls);
        assertEquals("'wght' 500", text.getFontVariationSettings());
    }

    @Test
    public void consumerReportsOncePerEventForItsKind() {
        ScreenManager manager = new ScreenManager();
        // A null entry sits among the names, and accept must not throw on it.
        manager.store.added.add(null);
        manager.store.added.add("screen");
        manager.store.added.add("other");
        new DispatchingConsumer(manager, 0).accept(new Configuration());
        new DispatchingConsumer(manager, 1).accept(79);
        new DispatchingConsumer(manager, 1).accept(80);
        new DispatchingConsumer(manager, 2).accept(new WindowModeInfo(true));
        new DispatchingConsumer(manager, 3).accept(new PipModeInfo(false));
        new DispatchingConsumer(new ScreenManager(), 3).accept(new PipModeInfo(true));
        // Six events are sent but four lines are expected under the tag, so two of them log
        // nothing.
        assertEquals(4, ShadowLog.getLogsForTag("DiyVod").size());
    }
}
