/*
 * Orders entries by the delegate comparator first, then breaks ties by comparing
 * MainActivity.rankOf values for each entry's url. The mode picks only the entry type the
 * tie-break casts to: ApiEntry or SubscriptionEntry. The delegate is read but never replaced, and
 * every branch casts it to ItemOrderComparator, so a comparator of another class throws
 * ClassCastException on the first comparison.
 */
package unnamed;

import com.example.diyvod.MainActivity;

import java.util.Comparator;

public final class ActivityAwareComparator implements Comparator {

    /**
     * Chosen once at construction; 0 and 1 select ApiEntry, anything else selects
     * SubscriptionEntry.
     */
    public final int mode;
    public final Comparator delegate;
    public final MainActivity activity;

    public ActivityAwareComparator(Comparator delegate, MainActivity activity, int mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.activity = activity;
    }


    @Override
    public int compare(Object a, Object b) {
        // Modes 0 and 1 behave the same on ApiEntry; any other mode expects SubscriptionEntry.
        switch (mode) {
            case 0: {
                ItemOrderComparator comparator = (ItemOrderComparator) this.delegate;
                int result = comparator.compare(a, b);
                // Only on a delegate tie is rankOf consulted. For example, a tie with ranks 2 and
                // 5 returns CommonUtils.compare(2, 5).
                if (result == 0) {
                    ApiEntry e1 = (ApiEntry) a;
                    ApiEntry e2 = (ApiEntry) b;
                    result = CommonUtils.compare(Integer.valueOf(MainActivity.rankOf(this.activity, e1.url)), Integer.valueOf(MainActivity.rankOf(this.activity, e2.url)));
                }
                return result;
            }
            case 1: {
                ItemOrderComparator comparator = (ItemOrderComparator) this.delegate;
                int result = comparator.compare(a, b);
                if (result == 0) {
                    ApiEntry e1 = (ApiEntry) a;
                    ApiEntry e2 = (ApiEntry) b;
                    result = CommonUtils.compare(Integer.valueOf(MainActivity.rankOf(this.activity, e1.url)), Integer.valueOf(MainActivity.rankOf(this.activity, e2.url)));
                }
                return result;
            }
            // A non-zero delegate result returns before the cast, so a wrong entry type only fails
            // on ties.
            default: {
                ItemOrderComparator comparator = (ItemOrderComparator) this.delegate;
                int result = comparator.compare(a, b);
                if (result == 0) {
                    SubscriptionEntry e1 = (SubscriptionEntry) a;
                    SubscriptionEntry e2 = (SubscriptionEntry) b;
                    result = CommonUtils.compare(Integer.valueOf(MainActivity.rankOf(this.activity, e1.url)), Integer.valueOf(MainActivity.rankOf(this.activity, e2.url)));
                }
                return result;
            }
        }
    }
}
