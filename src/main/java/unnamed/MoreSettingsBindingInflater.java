/*
 * Supplies the settings screen's view binding through the BindingProvider interface by delegating
 * to the binding's static inflate method.
 */
package unnamed;

import android.view.LayoutInflater;

/** MoreSettingsActivity's binding provider. */
public final class MoreSettingsBindingInflater implements BindingProvider {
    /**
     * The provider keeps no state, so callers can share this one instance.
     */
    public static final MoreSettingsBindingInflater instance = new MoreSettingsBindingInflater();

    @Override
    public ActivityMoreSettingsBinding inflate(LayoutInflater inflater) {
        return ActivityMoreSettingsBinding.inflate(inflater);
    }
}
