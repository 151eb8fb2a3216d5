/*
 * Wraps a platform LocaleList behind LocaleListWrapper, forwarding every query to it. Equality
 * compares the other wrapper's unwrapped object with this list, and hashCode is the list's own
 * hash, so wrappers of equal lists are equal and hash alike.
 */
package unnamed;

import android.os.LocaleList;

import androidx.core.util.ObjectsCompat;

import java.util.Locale;

public final class LocaleListCompat implements LocaleListWrapper {
    public final LocaleList list;

    public LocaleListCompat(Object obj) {
        // The argument is cast at construction, so anything other than a LocaleList fails here
        // rather than on first use.
        list = (LocaleList) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return ObjectsCompat.equals(((LocaleListWrapper) obj).unwrap(), list);
    }

    @Override
    public final Locale get(int i) {
        return list.get(i);
    }

    @Override
    public final String getLanguageTags() {
        return list.toLanguageTags();
    }

    @Override
    public final int hashCode() {
        return list.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final String toString() {
        return list.toString();
    }

    @Override
    public final Object unwrap() {
        return list;
    }
}
