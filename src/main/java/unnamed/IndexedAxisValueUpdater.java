/*
 * Reads and writes one slot of a CornerDrawable's cornerValues array, with the slot fixed at
 * construction. A write that changes the value stores it and, if a view callback exists,
 * recomputes the target ShapeView's padding before invalidating the drawable. Equal values and a
 * missing array are ignored. Reads of a missing array return 0.
 */
package unnamed;

import android.graphics.RectF;

public final class IndexedAxisValueUpdater extends ApiSpec {
    public final int index;

    public IndexedAxisValueUpdater(int i) {
        this.index = i;
    }

    @Override
    public final void setAxisValue(CornerDrawable drawable, float f) {
        float width;
        float[] fArr = drawable.cornerValues;
        if (fArr != null) {
            int i = this.index;
            // Writing an equal value skips all recomputation and invalidation.
            if (fArr[i] != f) {
                fArr[i] = f;
                ViewCallback viewCallback = drawable.callback;
                if (viewCallback != null) {
                    ShapeCalculator calculator = drawable.calculator;
                    if (fArr != null) {
                        // The width is half of (v3 + v2 − v1 − v0). For example, {10, 20, 60, 70}
                        // gives 50.
                        width = (fArr[3] + fArr[2] - fArr[1] - fArr[0]) / 2.0f;
                    } else {
                        RectF bounds = drawable.getBoundsF();
                        ShapeModel shapeModel = drawable.getShapeModel();
                        calculator.getClass();
                        float fourth = shapeModel.fourthSize.getSize(bounds);
                        width = (drawable.getShapeModel().thirdSize.getSize(bounds) + fourth
                                - drawable.getShapeModel().secondSize.getSize(bounds)
                                - drawable.getShapeModel().firstSize.getSize(bounds)) / 2.0f;
                    }
                    ShapeView shapeView = (ShapeView) viewCallback.target;
                    // Padding is 11% of the width, truncated toward zero, so a width of 50 gives
                    // 5.5 and then 5.
                    int padding = (int) (width * 0.11f);
                    // The view is re-padded and invalidated only when the padding actually
                    // changes.
                    if (shapeView.padding != padding) {
                        shapeView.padding = padding;
                        shapeView.applyPadding();
                        shapeView.invalidate();
                    }
                }
                // Runs on every changed value, even when there is no callback.
                drawable.invalidateSelf();
            }
        }
    }

    @Override
    public final float getAxisValue(Object obj) {
        float[] fArr = ((CornerDrawable) obj).cornerValues;
        if (fArr != null) {
            return fArr[this.index];
        }
        return 0.0f;
    }
}
