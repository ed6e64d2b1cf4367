/*
 * Creates the four executors when the class first loads, sized from the processor count read at
 * that moment. Callers share them, and nothing here ever shuts them down.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds the shared executors once; every getter returns the same executor each time. Their
 * threads are daemons named after the pool; idle threads of the three pools end after 30 seconds
 * (the scheduled executor keeps its one thread).
 */
public class ExecutorFactory {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors, cpu and default get 5 threads each and io gets 9.
     */
    private static final ThreadPoolExecutor cpuExecutor = newPool("cpu", CPU_COUNT + 1);
    private static final ThreadPoolExecutor ioExecutor = newPool("io", 2 * CPU_COUNT + 1);
    private static final ThreadPoolExecutor defaultExecutor = newPool("default", CPU_COUNT + 1);
    private static final ScheduledExecutorService scheduledExecutor =
            Executors.newSingleThreadScheduledExecutor(threadFactory("scheduled"));

    public static ThreadPoolExecutor getCpuExecutor() {
        return cpuExecutor;
    }

    public static ThreadPoolExecutor getIoExecutor() {
        return ioExecutor;
    }

    public static ThreadPoolExecutor getDefaultExecutor() {
        return defaultExecutor;
    }

    public static ScheduledExecutorService getScheduledExecutor() {
        return scheduledExecutor;
    }

    private static ThreadPoolExecutor newPool(String name, int threads) {
        // Core and maximum sizes match and the queue is unbounded, so the pool never grows past
        // threads and extra tasks wait in the queue.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), threadFactory(name));
        // Lets even core threads end after 30 idle seconds, so an idle pool holds no threads.
        // Being daemons, the threads never keep the process alive.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    private static ThreadFactory threadFactory(final String name) {
        // Each factory has its own counter, so thread names run io-1, io-2 and so on within each
        // pool.
        final AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
