// Stands in for the collections library's key-set view over a multimap's backing map.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class KeySetBase extends AbstractSet {
    public final Map map;

    public KeySetBase(MapBackedMultimap multimap, Map map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
