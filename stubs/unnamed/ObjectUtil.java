// Stands in for the core library's object helpers.
package unnamed;

import java.util.Objects;

public abstract class ObjectUtil {
    public static boolean equalsNullable(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
