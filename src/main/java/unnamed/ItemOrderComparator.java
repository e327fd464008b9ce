package unnamed;

import com.example.diyvod.MainActivity;

import java.util.Comparator;

/**
 * The activity argument is not kept. Modes 0 and 1 cast both items to ApiEntry and other modes to
 * SubscriptionEntry, so mixed types throw ClassCastException.
 */
public final class ItemOrderComparator implements Comparator {
	public final int sortMode;
	public final boolean hasSelection;
	public final String filterText;

	public ItemOrderComparator(boolean hasSelection, MainActivity activity, String filterText, int sortMode) {
		this.sortMode = sortMode;
		this.hasSelection = hasSelection;
		this.filterText = filterText;
	}

	@Override
	public final int compare(Object obj, Object obj2) {
		int compare;
		switch (this.sortMode) {
			case 0: {
				int i = 1;
				int i2 = 0;
				ApiEntry apiEntry = (ApiEntry) obj;
				// Each item gets key 0 if hasSelection is set and its name matches filterText, and 1
				// otherwise. When hasSelection is false both keys are 1. A null filterText is passed
				// as an empty string.
				Integer valueOf = Integer.valueOf((this.hasSelection && MainActivity.keysMatch( apiEntry.name, this.filterText != null ? this.filterText : "" )) ? 0 : 1);
				Integer valueOf2 = Integer.valueOf((this.hasSelection && MainActivity.keysMatch(((ApiEntry) obj2).name, this.filterText != null ? this.filterText : "")) ? i2 : i);
				compare = CommonUtils.compare( valueOf, valueOf2 );
				return compare;
			}
			case 1: {
				int i3 = 1;
				int i4 = 0;
				ApiEntry apiEntry2 = (ApiEntry) obj;
				Integer valueOf = Integer.valueOf((this.hasSelection && MainActivity.keysMatch( apiEntry2.name, this.filterText != null ? this.filterText : "" )) ? 0 : 1);
				Integer valueOf2 = Integer.valueOf((this.hasSelection && MainActivity.keysMatch(((ApiEntry) obj2).name, this.filterText != null ? this.filterText : "")) ? i4 : i3);
				compare = CommonUtils.compare( valueOf, valueOf2 );
				return compare;
			}
			default: {
				int i5 = 1;
				int i6 = 0;
				SubscriptionEntry apiEntry22 = (SubscriptionEntry) obj;
				Integer valueOf = Integer.valueOf((this.hasSelection && MainActivity.keysMatch( apiEntry22.url, this.filterText != null ? this.filterText : "" )) ? 0 : 1);
				Integer valueOf2 = Integer.valueOf((this.hasSelection && MainActivity.keysMatch(((SubscriptionEntry) obj2).url, this.filterText != null ? this.filterText : "")) ? i6 : i5);
				compare = CommonUtils.compare( valueOf, valueOf2 );
				return compare;
			}
		}
	}
}
