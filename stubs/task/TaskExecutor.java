// Stand-in for Pangle SDK internal task.TaskExecutor (not served): only the members called.
package task;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task, int priority) {
        executor.execute(task);
    }
}
