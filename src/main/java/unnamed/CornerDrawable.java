package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Fills its bounds in the state's fill colour, paint style and alpha, with the corners of the
 * state's shape model, or with cornerValues while those are set. mutated and constantStateShared
 * are set on drawables made from a shared state.
 */
public final class CornerDrawable extends Drawable {
    public final DrawableState state;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ShapeCalculator calculator = new ShapeCalculator();
    public float[] cornerValues;
    public ViewCallback callback;
    public boolean mutated;
    public boolean constantStateShared;

    public CornerDrawable(DrawableState state) {
        this.state = state;
    }

    public RectF getBoundsF() {
        return new RectF(getBounds());
    }

    public ShapeModel getShapeModel() {
        return state.parentConstantState;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(state.fillColor);
        paint.setAlpha(state.alpha);
        paint.setStyle(state.paintStyle);
        canvas.drawPath(calculator.calculatePath(getShapeModel(), cornerValues, getBoundsF()), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
