/*
 * Carries a task's success flag and failure; SUCCESS is a shared instance with no failure, and
 * subclasses such as CallTask override run.
 */
package util.task;

public class TaskStatus {

    public static final TaskStatus SUCCESS = new TaskStatus(true, null, null);

    public final boolean succeeded;
    public final Throwable failure;

    public TaskStatus(boolean succeeded, String message, Exception failure) {
        this.succeeded = succeeded;
        this.failure = failure;
    }

    public void run() {}
}
