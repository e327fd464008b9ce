/*
 * Holder with a pending item list and a static pool shared by every instance; releaseItems resets
 * an empty list's size to 0, otherwise it logs a warning and leaves the list unchanged.
 */
package unnamed;

public class PooledItemHolder extends BaseHolder {
	public static final ObjectPool pool = new ObjectPool( 2 );
	public final ItemList pendingItems = new ItemList();

	@Override
	public final void releaseItems() {
		ItemList itemList = this.pendingItems;
		int i = itemList.size;
		Object[] objArr = itemList.elements;
		if (i <= 0) {
			for (int i2 = 0; i2 < i; i2++) {
				objArr[i2] = null;
			}
			itemList.size = 0;
			return;
		}
		objArr[0].getClass();
		ErrorLogger.logWarning();
	}
}
