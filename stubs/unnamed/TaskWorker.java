// Stands in for the crash-reporting SDK's background worker; it runs each task at once, in order.
package unnamed;

public final class TaskWorker {
    public void submit(Runnable task) {
        task.run();
    }
}
