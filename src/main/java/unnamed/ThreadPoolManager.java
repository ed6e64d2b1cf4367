/*
 * Lazily created singleton that sets up shared static executors from ExecutorFactory and runs
 * tasks on the default one. getInstance uses double-checked locking on a volatile field, so at
 * most one instance is built through it and is fully published. The executor fields are static, so
 * every construction overwrites them.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPoolManager {
    public static volatile ThreadPoolManager instance;
    public static final ConcurrentHashMap<String, ThreadTask> activeTasks = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, ThreadTask> pausedTasks = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, ThreadTask> finishedTasks = new ConcurrentHashMap<>();
    public static volatile ThreadPoolExecutor cpuExecutor;
    public static volatile ThreadPoolExecutor ioExecutor;
    public static volatile ThreadPoolExecutor executor;
    public static volatile ScheduledExecutorService scheduledExecutor;

    /**
     * Any direct construction, not only getInstance, reassigns all four static executors.
     */
    public ThreadPoolManager() {
        cpuExecutor = ExecutorFactory.getCpuExecutor();
        ioExecutor = ExecutorFactory.getIoExecutor();
        executor = ExecutorFactory.getDefaultExecutor();
        scheduledExecutor = ExecutorFactory.getScheduledExecutor();
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }
    /**
     * A null task is ignored, and a task is silently dropped if the default executor is null.
     */
    public void execute(ThreadTask task) {
        if (task == null) {
            return;
        }
        if (executor != null) executor.execute(task);
    }
}
