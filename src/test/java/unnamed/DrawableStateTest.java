/*
 * Covers the shared drawable state and its drawable, an inset drawable that reports no padding, an
 * updater that writes one corner slot and pads the attached view, and a progress adapter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableStateTest {
    /**
     * Four distinct corner sizes, so no corner can stand in for another.
     */
    private static ShapeModel shape() {
        return new ShapeModel(new CornerSize(1), new CornerSize(2), new CornerSize(3), new CornerSize(4));
    }

    @Test
    public void newDrawableSharesTheState() {
        DrawableState state = new DrawableState(shape());
        CornerDrawable drawable = (CornerDrawable) state.newDrawable();
        // newDrawable returns a drawable already mutated whose constant state is the very object
        // that created it.
        assertTrue(drawable.mutated);
        assertTrue(drawable.constantStateShared);
        assertSame(state, drawable.getConstantState());
        // A new state starts fully opaque, with the SRC_IN tint mode.
        assertEquals(255, state.alpha);
        assertEquals(PorterDuff.Mode.SRC_IN, state.tintMode);
        // setAlpha writes into the shared state, so every drawable on that state sees it.
        drawable.setAlpha(100);
        assertEquals(100, state.alpha);
    }

    @Test
    public void paddingFreeInsetDrawableReportsNoPadding() {
        Drawable inset = new PaddingFreeInsetDrawable(new ColorDrawable(), 4, 4, 4, 4);
        Rect padding = new Rect();
        // Despite 4-pixel insets on each side, getPadding returns false, and both minimum sizes
        // are -1.
        assertFalse(inset.getPadding(padding));
        assertEquals(-1, inset.getMinimumWidth());
        assertEquals(-1, inset.getMinimumHeight());
    }

    @Test
    public void axisUpdaterWritesItsSlotAndPadsTheView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CornerDrawable drawable = new CornerDrawable(new DrawableState(shape()));
        ShapeView view = new ShapeView(activity);
        // The view callback links the drawable to the view that the updater pads.
        drawable.callback = new ViewCallback(view);
        int[] invalidations = {0};
        drawable.setCallback(new Drawable.Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                invalidations[0]++;
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
            }
        });
        // The updater owns slot 3 of the drawable's corner values.
        IndexedAxisValueUpdater updater = new IndexedAxisValueUpdater(3);

        // With no corner array yet, the write is ignored: the read gives 0 and nothing is
        // invalidated.
        updater.setAxisValue(drawable, 200);
        assertEquals(0f, updater.getAxisValue(drawable), 0f);
        assertEquals(0, invalidations[0]);

        // Four slots, with slot 3 starting at 100.
        drawable.cornerValues = new float[] {0, 0, 100, 100};
        // Writing 200 stores it, sets the view's padding to 16 and invalidates once.
        updater.setAxisValue(drawable, 200);
        assertEquals(200f, updater.getAxisValue(drawable), 0f);
        assertEquals(16, view.padding);
        assertEquals(16, view.getPaddingLeft());
        assertEquals(1, invalidations[0]);
        // Writing the same value again causes no further invalidation.
        updater.setAxisValue(drawable, 200);
        assertEquals(1, invalidations[0]);
    }

    @Test
    public void progressAdapterReadsTheProgress() {
        ProgressState state = new ProgressState();
        state.progress = 0.25f;
        // The adapter returns the state's progress field unchanged.
        assertEquals(0.25f, new FloatPropertyAdapter().getValue(state), 0f);
    }
}
