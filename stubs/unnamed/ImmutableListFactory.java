// Stands in for the collections library's factory of immutable lists.
package unnamed;

import java.util.Arrays;

public abstract class ImmutableListFactory {
    public static ImmutableList fromArray(int size, Object[] contents) {
        return new ImmutableList(Arrays.copyOf(contents, size));
    }
}
