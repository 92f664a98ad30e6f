// Stand-in for Pangle SDK internal tasks.TaskExecutors (not served): only the members called.
package tasks;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class TaskExecutors {
    public static ThreadPoolExecutor backgroundExecutor;
    public static ThreadPoolExecutor ioExecutor;

    public static void createBackgroundExecutor() {
        backgroundExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
    }

    public static void createIoExecutor(int poolSize) {
        ioExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(poolSize);
    }

    public static void submit(PriorityTask task, int priority) {
        if (ioExecutor == null) {
            createIoExecutor(1);
        }
        task.setPriority(priority);
        ioExecutor.execute(task);
    }
}
