/*
 * Registers itself on its ServiceHub when built, and runs a one-time performInit through
 * initialize, bumping the hub's initialized count when performInit returns false.
 */
package unnamed;

public abstract class InitializableTask extends ComponentBase {
    /**
     * Set only when performInit returns false; a true return leaves it unset, so initialize may
     * run again.
     */
    public boolean initialized;

    public InitializableTask(ServiceHub hub) {
        super(hub);
        ((ServiceHub) host).registeredComponents++;
    }

    public final void initialize() {
        if (initialized)
            throw new IllegalStateException("Can't initialize twice");
        if (!performInit()) {
            ((ServiceHub) host).initializedComponents.incrementAndGet();
            initialized = true;
        }
    }

    public abstract boolean performInit();

    public final void checkInitialized() {
        if (!initialized)
            throw new IllegalStateException("Not initialized");
    }
}
