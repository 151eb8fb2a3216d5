/*
 * Presents the keys of a sorted map belonging to a multimap as a SortedSet. Ordering queries go
 * straight to the map. Each range view wraps the matching sub-map in a new view with the same
 * owner, so it stays backed by the same data as the parent.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class KeySortedSetView extends KeySetBase implements SortedSet {
    public final MapBackedMultimap owner;

    public KeySortedSetView(MapBackedMultimap multimap, SortedMap sortedMap) {
        super(multimap, sortedMap);
        owner = multimap;
    }

    public SortedMap sortedMap() {
        return (SortedMap) map;
    }

    @Override
    public final Comparator comparator() {
        // A null comparator here means the keys use natural order.
        return sortedMap().comparator();
    }

    @Override
    public final Object first() {
        return sortedMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object obj) {
        return new KeySortedSetView(owner, sortedMap().headMap(obj));
    }

    @Override
    public final Object last() {
        return sortedMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object obj, Object obj2) {
        return new KeySortedSetView(owner, sortedMap().subMap(obj, obj2));
    }

    @Override
    public SortedSet tailSet(Object obj) {
        return new KeySortedSetView(owner, sortedMap().tailMap(obj));
    }
}
