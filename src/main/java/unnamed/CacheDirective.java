/*
 * Bit flags for cache rules; each static check returns true when its bit is clear in the given
 * mask.
 */
package unnamed;

public enum CacheDirective {
  NO_CACHE(1),
  NO_STORE(1 << 1);

  public final int bitFlag;

  CacheDirective(int flag) {
    bitFlag = flag;
  }

  public static boolean isStorable(int flag) {
    return (flag & NO_STORE.bitFlag) == 0;
  }

  public static boolean isCacheable(int flag) {
    return (flag & NO_CACHE.bitFlag) == 0;
  }
}
