package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The type a JSON value is read as: given as a class, or captured from the type argument of an
 * anonymous subclass (new Params&lt;ArrayList&lt;GiftItem&gt;&gt;() {}).
 */
public class Params<T> {
    public final Type type;

    protected Params() {
        // Works only from a subclass that names a type argument, e.g. new Params<List<String>>()
        // {}.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Params(Class<T> type) {
        this.type = type;
    }
}
