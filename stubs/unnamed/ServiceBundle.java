package unnamed;

import android.content.Context;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a service bundle). */
public final class ServiceBundle {
    public final Context context;
    public final ConfigValue config;
    public final DefaultSettings settings;

    public ServiceBundle(Context context, ConfigValue config, DefaultSettings settings) {
        this.context = context;
        this.config = config;
        this.settings = settings;
    }
}
