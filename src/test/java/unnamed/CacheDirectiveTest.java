/*
 * Checks CacheDirective's bit tests, where each flag forbids just its own use, and ExpiringEntry,
 * which is fresh only while its expiry lies ahead and it hasn't been expired.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CacheDirectiveTest {
    @Test
    public void eachBitForbidsOnlyItsOwnUse() {
        assertTrue(CacheDirective.isStorable(0) && CacheDirective.isCacheable(0));
        assertTrue(CacheDirective.isStorable(CacheDirective.NO_CACHE.bitFlag));
        assertFalse(CacheDirective.isCacheable(CacheDirective.NO_CACHE.bitFlag));
        assertFalse(CacheDirective.isStorable(CacheDirective.NO_STORE.bitFlag));
        assertTrue(CacheDirective.isCacheable(CacheDirective.NO_STORE.bitFlag));
        // 3 forbids both uses at once.
        assertFalse(CacheDirective.isStorable(3) || CacheDirective.isCacheable(3));
    }

    @Test
    public void entryIsFreshUntilItsExpiryOrExpire() {
        ExpiringEntry entry = new ExpiringEntry("key");
        long now = System.currentTimeMillis();
        // One minute ahead of now.
        entry.setExpiresAt(now + 60_000);
        assertTrue(entry.isFresh());

        entry.expire();
        assertFalse(entry.isFresh());

        entry.setExpiresAt(now - 1);
        assertFalse(entry.isFresh());
    }
}
