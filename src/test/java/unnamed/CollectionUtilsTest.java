/*
 * Exercises the shared collection helpers: list conversion, sorting, picking and joining, a map
 * builder with its capacity rule, list views backed by an int array or by a mapping function, and
 * an iterator that walks either the keys or the values of an indexed map, or the elements of an
 * indexed set, and can remove through it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CollectionUtilsTest {
    @Test
    public void listHelpers() throws Exception {
        // An empty input yields the shared ImmutableList.EMPTY instance itself, not a new list.
        assertSame(ImmutableList.EMPTY, CollectionUtils.toListSafe(new ArrayList()));
        assertEquals(Collections.singletonList("a"), CollectionUtils.toListSafe(new LinkedHashSet(List.of("a"))));
        assertEquals(List.of("a", "b"), CollectionUtils.toListSafe(new ArrayList(List.of("a", "b"))));
        assertEquals(List.of("a", "b"), CollectionUtils.concat(List.of("a"), new ArrayList(List.of("b"))));

        // sortedList returns a sorted result and leaves the input list in its original order.
        ArrayList input = new ArrayList(List.of(3, 1, 2));
        assertEquals(List.of(1, 2, 3), CollectionUtils.sortedList(input, Comparator.naturalOrder()));
        assertEquals(List.of(3, 1, 2), input);

        // An empty collection gives null, and a one-element set can only give that element.
        assertNull(CollectionUtils.randomElement(new ArrayList()));
        assertEquals("x", CollectionUtils.randomElement(new LinkedHashSet(List.of("x"))));

        Callback identity = value -> value;
        // The last argument changes the output: 0 gives the bracketed form and 6 gives the bare
        // joined text.
        assertEquals("[a, b]", CollectionUtils.joinToString(List.of("a", "b"), ", ", identity, 0));
        assertEquals("a|b", CollectionUtils.joinToString(List.of("a", "b"), "|", identity, 6));
        // An index past the end returns null instead of throwing.
        assertNull(CollectionUtils.getOrNull(5, List.of("a")));
        assertEquals("a", CollectionUtils.getOrNull(0, List.of("a")));
    }

    @Test
    public void mapHelpers() {
        // The expected values fit size / 0.75 + 1 for 12 (16 + 1 = 17) and size + 1 for 2, and a
        // negative size comes back unchanged.
        assertEquals(17, MapHelper.initialCapacity(12));
        assertEquals(3, MapHelper.initialCapacity(2));
        assertEquals(-1, MapHelper.initialCapacity(-1));
        assertSame(EmptyMaps.EMPTY_MAP, MapHelper.toMap(new ArrayList()));
        // With the duplicate key "a", the later value 3 wins, and "a" keeps its first place ahead
        // of "b".
        Map map = MapHelper.toMap(new ArrayList(List.of(new MapEntry("a", 1), new MapEntry("b", 2), new MapEntry("a", 3))));
        assertEquals("{a=3, b=2}", map.toString());
    }

    @Test
    public void intArrayViewsShareTheirArray() {
        int[] data = {5, 6, 7};
        // The view covers data[1] to data[2] and writes through to the same array that whole
        // reads.
        IntArrayView view = new IntArrayView(1, 3, data);
        IntArrayView whole = new IntArrayView(0, 3, data);
        assertEquals("[6, 7]", view.toString());
        // indexOf counts from the view's start: 7 sits at data[2], which is view index 1.
        assertEquals(1, view.indexOf(7));
        assertTrue(view.contains(6));
        // set returns the old value 6 and stores 9 into data[1], as the whole view then shows.
        assertEquals(6, view.set(0, 9));
        assertEquals(List.of(5, 9, 7), whole);
        assertEquals("[7]", view.subList(1, 2).toString());
        // Matches the List hash rule: 31 * (31 * 1 + 1) + 2 = 994.
        assertEquals(994, new IntArrayView(0, 2, new int[] {1, 2}).hashCode());
    }

    @Test
    public void transformedListMapsEveryRead() {
        ArrayList backing = new ArrayList(List.of(1, 2, 3));
        // Each read maps a backing Integer to ten times its value, while writes and removals act
        // on the backing list.
        TransformedList list = new TransformedList(backing, value -> (Integer) value * 10);
        assertEquals(20, list.get(1));
        // remove drops the raw element from the backing list and returns its mapped value.
        assertEquals(10, list.remove(0));
        assertEquals(List.of(2, 3), backing);
        assertEquals(List.of(20, 30), new ArrayList(list));
        // Clearing a sublist removes the matching backing elements.
        list.subList(0, 1).clear();
        assertEquals(List.of(3), backing);
    }

    @Test
    public void collectionIteratorRemovesOncePerNext() {
        IndexedMap map = new IndexedMap(2);
        // Keys and values alternate in one array, so key i sits at 2i and its value at 2i + 1.
        map.array = new Object[] {"a", 1, "b", 2};
        map.size = 2;
        CollectionIterator keys = new CollectionIterator(map, 0);
        assertEquals("a", keys.next());
        // Removing "a" shifts the "b" pair down to slot 0 and lowers size to 1.
        keys.remove();
        assertEquals(1, map.size);
        assertEquals("b", map.getKey(0));
        // A second remove with no next() in between changes nothing and only logs an error under
        // the tag "DiyVod".
        keys.remove();
        assertEquals(1, map.size);
        assertEquals("Call next() before removing an element.", ShadowLog.getLogsForTag("DiyVod").get(0).msg);
        assertEquals(2, new CollectionIterator(map, 1).next());

        IndexedSet set = new IndexedSet(2);
        set.array = new Object[] {"x", "y"};
        set.count = 2;
        CollectionIterator elements = new CollectionIterator(set);
        elements.next();
        // Removing "x" moves "y" down and nulls the freed last slot, and the iterator then still
        // returns "y".
        elements.remove();
        assertEquals("y", elements.next());
        assertEquals(1, set.count);
        assertEquals(Arrays.asList("y", null), Arrays.asList(set.array));
    }
}
