// Stands in for the crash-reporting SDK's core: its start time, its log worker and the kept log lines.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReporterCore {
    public final long startTime = System.currentTimeMillis();
    public final Workers workers = new Workers();
    public final List<String> logs = new ArrayList<>();

    public static final class Workers {
        public final TaskWorker logQueue = new TaskWorker();
    }
}
