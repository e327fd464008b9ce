/*
 * Static helpers that copy, concatenate, sort, sample, join and bounds-check collections.
 * toListSafe chooses its result by size: a shared empty list, a one-element list, or an ArrayList
 * copy. sortedList reuses toListSafe for inputs of zero or one element. randomElement draws an
 * index from the Platform implementation's random source, then reads it by index on lists or walks
 * the iterator for other collections.
 */
package unnamed;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class CollectionUtils extends CollectionsBase {
    public static List toListSafe(AbstractCollection abstractCollection) {
        // The getClass() call only forces a NullPointerException on a null argument before any
        // work is done.
        abstractCollection.getClass();
        int size = abstractCollection.size();
        if (size == 0) {
            return ImmutableList.EMPTY;
        }
        if (size != 1) {
            return new ArrayList(abstractCollection);
        }
        // With exactly one element, a List is read by index and any other collection through its
        // iterator; a one-item HashSet, for example, takes the iterator path.
        Object next = abstractCollection instanceof List ? ((List) abstractCollection).get(0) : abstractCollection.iterator().next();
        return Checks.singletonList(next);
    }

    public static ArrayList concat(List list, ArrayList arrayList) {
        list.getClass();
        arrayList.getClass();
        // Capacity is presized to the combined size so both addAll calls fill it without regrowth;
        // sizes 3 and 2 give capacity 5, with list's items at indices 0 to 2.
        ArrayList arrayList2 = new ArrayList(arrayList.size() + list.size());
        arrayList2.addAll(list);
        arrayList2.addAll(arrayList);
        return arrayList2;
    }

    public static List sortedList(ArrayList list, Comparator comparator) {
        if (list.size() <= 1) {
            return toListSafe(list);
        }
        // Sorting a copied array leaves the caller's list unchanged; Arrays.asList then wraps that
        // array as a fixed-size list.
        Object[] array = list.toArray(new Object[0]);
        if (array.length > 1) {
            Arrays.sort(array, comparator);
        }
        List asList = Arrays.asList(array);
        return asList;
    }

    public static Object randomElement(Collection collection) {
        collection.getClass();
        if (collection.isEmpty()) {
            return null;
        }
        int size = collection.size();
        int index = Platform.implementation.nextInt(size);
        if (collection instanceof List) {
            return ((List) collection).get(index);
        }
        IndexThrower indexThrower = new IndexThrower(index, 0);
        if (collection instanceof List) {
            List list = (List) collection;
            if (index >= 0 && index < list.size()) {
                return list.get(index);
            }
            indexThrower.throwOutOfBounds(index);
            throw null;
        } else if (index < 0) {
            indexThrower.throwOutOfBounds(index);
            throw null;
        } else {
            // The counter advances per visited element until it equals index; index 2 returns the
            // third element, and running out first reaches the out-of-bounds throw.
            int i = 0;
            for (Object next : collection) {
                int i2 = i + 1;
                if (index == i) {
                    return next;
                }
                i = i2;
            }
            indexThrower.throwOutOfBounds(index);
            throw null;
        }
    }

    public static String joinToString(Collection collection, String separator, Callback callback, int flags) throws IOException {
        // Flag bit 2 drops the opening bracket and bit 4 the closing one; items a and b with
        // separator ", " give "[a, b]" for flags 0 and "a, b" for flags 6.
        String prefix = (flags & 2) != 0 ? "" : "[";
        String postfix = (flags & 4) != 0 ? "" : "]";
        collection.getClass();
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        int i2 = 0;
        for (Object next : collection) {
            i2++;
            // The separator precedes every element but the first, so an empty collection yields
            // only prefix and postfix, such as "[]".
            if (i2 > 1) {
                sb.append(separator);
            }
            sb.append(callback.invoke(next));
        }
        sb.append(postfix);
        return sb.toString();
    }

    /**
     * Out-of-range indices return null instead of throwing, so a stored null looks the same as a
     * miss.
     */
    public static Object getOrNull(int i, List list) {
        if (i < 0 || i >= list.size()) {
            return null;
        }
        return list.get(i);
    }
}
