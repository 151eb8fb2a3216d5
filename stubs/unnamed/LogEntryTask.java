// Stands in for the crash-reporting SDK's log task: adds one timestamped line to the core's log.
package unnamed;

public final class LogEntryTask implements Runnable {
    public final ReporterCore core;
    public final long elapsed;
    public final String message;
    public final int tag;

    public LogEntryTask(ReporterCore core, long elapsed, String message, int tag) {
        this.core = core;
        this.elapsed = elapsed;
        this.message = message;
        this.tag = tag;
    }

    @Override
    public void run() {
        core.logs.add(elapsed + " " + message);
    }
}
