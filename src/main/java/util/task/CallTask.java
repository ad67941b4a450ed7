/*
 * Runs a Callback as a task, rethrowing any Exception wrapped in RuntimeException; it starts as
 * not succeeded, with no failure.
 */
package util.task;

import callback.Callback;

public final class CallTask extends TaskStatus {
    public final Callback task;

    public CallTask(Callback task) {
        super(false, null, null);
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            task.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
