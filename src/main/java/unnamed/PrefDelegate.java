package unnamed;

import android.content.SharedPreferences;

/**
 * One value in the SharedPreferences of its model, under its own key or, without one, under the
 * name of the property it is attached to.
 */
public abstract class PrefDelegate {
    public String key;

    public PrefDelegate(String key) {
        this.key = key;
    }

    public final PrefDelegate attach(PreferenceModel model, PrefProperty property) {
        // An explicit key wins; the property name is only a fallback, set once here.
        if (key == null) {
            key = property.name;
        }
        return this;
    }

    public final Object getValue(PreferenceModel model, PrefProperty property) {
        // Read from the model's file on every get; nothing is cached.
        return read(model.getPreferences());
    }

    public final void setValue(PreferenceModel model, PrefProperty property, Object value) {
        SharedPreferences.Editor editor = model.getPreferences().edit();
        write(editor, value);
        // apply writes asynchronously, but a read right after already sees the new value.
        editor.apply();
    }

    public abstract Object read(SharedPreferences preferences);

    public abstract void write(SharedPreferences.Editor editor, Object value);
}
