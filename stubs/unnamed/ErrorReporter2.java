// Stands in for the crash-reporting SDK the equalizer logs breadcrumbs and errors to; it keeps them in memory.
package unnamed;

public final class ErrorReporter2 {
    private static final ErrorReporter2 instance = new ErrorReporter2();

    public final ReporterCore core = new ReporterCore();

    public static ErrorReporter2 get() {
        return instance;
    }

    public void report(Throwable t) {
        core.logs.add(t.toString());
    }
}
