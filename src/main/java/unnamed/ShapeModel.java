package unnamed;

/** A shape's four corner sizes: top left, top right, bottom right, bottom left. */
public final class ShapeModel {
    public final CornerSize firstSize;
    public final CornerSize secondSize;
    public final CornerSize thirdSize;
    public final CornerSize fourthSize;

    public ShapeModel(CornerSize firstSize, CornerSize secondSize, CornerSize thirdSize, CornerSize fourthSize) {
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.thirdSize = thirdSize;
        this.fourthSize = fourthSize;
    }
}
