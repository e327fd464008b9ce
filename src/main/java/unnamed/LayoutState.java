/*
 * Plain mutable holder of positions, directions, line bounds and flags with no logic of its own.
 * toString prints six of the nine fields and leaves out fresh, hasMore and recycling.
 */
package unnamed;

public final class LayoutState {
    public int available;
    public int currentPosition;
    public boolean fresh;
    public boolean hasMore;
    public int itemDirection;
    public int layoutDirection;
    public int startLine;
    public int endLine;
    public boolean recycling;

    public final String toString() {
        return "LayoutState{mAvailable=" + this.available + ", mCurrentPosition=" + this.currentPosition + ", mItemDirection=" + this.itemDirection + ", mLayoutDirection=" + this.layoutDirection + ", mStartLine=" + this.startLine + ", mEndLine=" + this.endLine + '}';
    }
}
