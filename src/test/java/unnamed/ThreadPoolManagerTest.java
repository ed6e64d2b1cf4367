/*
 * Checks that ThreadPoolManager is one shared instance, that execute(null) doesn't throw, and that
 * tasks run on a thread whose name starts with default-.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ThreadPoolManagerTest {
    @Test
    public void sharedManagerRunsTasksOnTheDefaultExecutorAndIgnoresNull() throws Exception {
        ThreadPoolManager manager = ThreadPoolManager.getInstance();
        assertSame(manager, ThreadPoolManager.getInstance());

        manager.execute(null);
        CountDownLatch ran = new CountDownLatch(1);
        String[] thread = new String[1];
        manager.execute(() -> {
            thread[0] = Thread.currentThread().getName();
            ran.countDown();
        });

        // The countdown happens-before await returns, so the name written on the worker is visible
        // here; it also serves as the failure message.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertTrue(thread[0], thread[0].startsWith("default-"));
    }
}
