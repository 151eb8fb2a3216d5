// Stands in for the collections library's growable array behind a list builder.
package unnamed;

import java.util.Arrays;

public abstract class ListBuilderBase {
    public Object[] contents;
    public int size;
    public boolean forceCopy;

    public ListBuilderBase(int capacity) {
        contents = new Object[capacity];
    }

    public final void addElement(Object obj) {
        if (forceCopy || size == contents.length) {
            contents = Arrays.copyOf(contents, Math.max(size * 2, size + 1));
            forceCopy = false;
        }
        contents[size++] = obj;
    }

    public abstract ListBuilderBase add(Object obj);
}
