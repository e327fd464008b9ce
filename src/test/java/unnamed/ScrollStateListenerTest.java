/*
 * Checks two RecyclerView helpers under Robolectric. The first is ScrollStateListener, which turns
 * a scroll into a ScrollState's need for bars, its vertical thumb geometry and its shown or hidden
 * state. The second is KeylineDebugDecoration drawing over a carousel. Each test builds its
 * RecyclerView on a fresh activity and inspects the helpers' fields, plus one pixel probe.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.diyvod.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrollStateListenerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Scrolls vertically over 400 px of content, 100 px down. */
    static final class TallLayout extends RecyclerView.LayoutManager {
        @Override
        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        @Override
        public boolean canScrollVertically() {
            return true;
        }

        /**
         * The range and offset are fixed and no children are laid out, so the thumb numbers below
         * can be predicted.
         */
        @Override
        public int computeVerticalScrollRange(RecyclerView.State state) {
            return 400;
        }

        @Override
        public int computeVerticalScrollOffset(RecyclerView.State state) {
            return 100;
        }
    }

    @Test
    public void scrollMovesTheThumbAndShowsTheBar() {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new TallLayout());
        ScrollState state = new ScrollState(recyclerView, 50);
        state.height = 100;
        state.width = 100;
        ScrollStateListener listener = new ScrollStateListener(state);

        listener.onScrolled(recyclerView, 0, 10);

        assertTrue(state.needsVertical);
        assertFalse(state.needsHorizontal);
        // With height 100, range 400 and offset 100 these match center = 100 × (100 + 100 / 2) /
        // 400 = 37.5, truncated to 37, and length = 100 × 100 / 400 = 25.
        assertEquals(37, state.verticalThumbCenter);
        assertEquals(25, state.verticalThumbLength);
        assertEquals(1, state.state);

        // At height 40 the bar is no longer needed, although 400 of content still exceeds it, so
        // the 50 passed to the constructor acts as a minimum height.
        state.height = 40;
        listener.onScrolled(recyclerView, 0, 10);
        assertFalse(state.needsVertical);
        assertEquals(0, state.state);
    }

    @Test
    public void keylineDecorationDrawsOverACarousel() {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new CarouselLayoutManager());
        KeylineDebugDecoration decoration = new KeylineDebugDecoration();
        recyclerView.addItemDecoration(decoration);
        // Gives the view a 20 by 20 size; without a layout it would have no area to draw into.
        recyclerView.layout(0, 0, 20, 20);
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);

        recyclerView.draw(new Canvas(bitmap));

        assertEquals(activity.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width),
                decoration.debugPaint.getStrokeWidth(), 0f);
        // A new ARGB_8888 bitmap starts at 0, so this pixel on the left edge was left untouched by
        // the draw.
        assertEquals(0, bitmap.getPixel(0, 10));
    }
}
