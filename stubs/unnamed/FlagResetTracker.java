// Stands in for the crash-reporting library's record of whether the feature flags were reset.
package unnamed;

public final class FlagResetTracker {
    public static final FlagResetTracker current = new FlagResetTracker();
    public final State state = new State();

    public static final class State {
        public boolean didReset;
    }
}
