// Stands in for the collections library's immutable list.
package unnamed;

import java.util.AbstractList;

public final class ImmutableList extends AbstractList {
    public final Object[] items;

    public ImmutableList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
