package unnamed;

/**
 * A unit of work that ThreadPoolManager runs on its executor.
 */
public interface ThreadTask extends Runnable {
}
