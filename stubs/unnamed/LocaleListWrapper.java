// Stands in for the core library's locale list interface.
package unnamed;

import java.util.Locale;

public interface LocaleListWrapper {
    Locale get(int i);

    String getLanguageTags();

    boolean isEmpty();

    int size();

    Object unwrap();
}
