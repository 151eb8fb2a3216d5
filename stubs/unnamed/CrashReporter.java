// Stands in for the crash-reporting SDK the equalizer logs breadcrumbs and errors to; it keeps them in memory.
package unnamed;

public final class CrashReporter {
    private static final CrashReporter instance = new CrashReporter();

    public final ReporterCore core = new ReporterCore();

    public static CrashReporter get() {
        return instance;
    }

    public void report(Throwable t) {
        core.logs.add(t.toString());
    }
}
