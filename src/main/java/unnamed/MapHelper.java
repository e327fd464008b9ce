/*
 * Builds maps sized from element counts. initialCapacity picks a hash-map capacity so that size
 * entries fit under a 0.75 load factor, and toMap turns a list of MapEntry pairs into an empty,
 * singleton or insertion-ordered map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapHelper extends BaseMapHelper {
    public static int initialCapacity(int size) {
        if (size < 0) {
            return size;
        }
        if (size < 3) {
            return size + 1;
        }
        if (size < 1073741824) {
            // For example, size 12 gives 12 / 0.75 + 1 = 17.
            return (int) ((size / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map toMap(ArrayList arrayList) {
        Map map = EmptyMaps.EMPTY_MAP;
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                // A later entry with a duplicate key overwrites the earlier value, and the key
                // keeps its first position.
                Map result = new LinkedHashMap<>(initialCapacity(arrayList.size()));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    MapEntry mapEntry = (MapEntry) it.next();
                    result.put(mapEntry.key, mapEntry.value);
                }
                return result;
            }
            MapEntry mapEntry2 = (MapEntry) arrayList.get(0);
            mapEntry2.getClass();
            Map singletonMap = Collections.singletonMap(mapEntry2.key, mapEntry2.value);
            return singletonMap;
        }
        return map;
    }
}
