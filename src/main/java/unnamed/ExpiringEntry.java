/*
 * Mutable cache entry holding a key, flag mask, tag and absolute expiry time in epoch
 * milliseconds; expire() zeroes that time, so isFresh() then reports false.
 */
package unnamed;

public class ExpiringEntry {
  public String key;
  public int flags;
  public long expiresAt;
  public String tag;

  public ExpiringEntry(String key) {
    this.key = key;
  }

  public void expire() {
    this.expiresAt = 0;
  }

  public void setFlags(int flags) {
    this.flags = flags;
  }

  public boolean isFresh() {
    return expiresAt > System.currentTimeMillis();
  }

  public void setExpiresAt(long expiresAt) {
    this.expiresAt = expiresAt;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }
}
