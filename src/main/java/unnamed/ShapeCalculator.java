package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/** Builds a shape's outline: the bounds with each corner rounded. */
public final class ShapeCalculator {
    /** cornerSizes, if not null, overrides the model's four corner sizes in the same order. */
    public Path calculatePath(ShapeModel model, float[] cornerSizes, RectF bounds) {
        CornerSize[] corners = {model.firstSize, model.secondSize, model.thirdSize, model.fourthSize};
        float[] radii = new float[8];
        for (int i = 0; i < 4; i++) {
            float size = cornerSizes != null ? cornerSizes[i] : corners[i].getSize(bounds);
            radii[i * 2] = size;
            radii[i * 2 + 1] = size;
        }
        Path path = new Path();
        path.addRoundRect(bounds, radii, Path.Direction.CW);
        return path;
    }
}
