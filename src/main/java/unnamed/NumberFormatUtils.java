/*
 * Formats large counts compactly.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class NumberFormatUtils {
    /** A count in short form: below 10,000 as is, else in 万 (10^4) or 亿 (10^8), cut to the given decimals. */
    public static String formatCount(long count, int decimals) {
        if (count < 10_000) {
            return String.valueOf(count);
        }
        int shift = count < 100_000_000L ? 4 : 8;
        // Truncates rather than rounds: 12345 with 1 decimal becomes 1.2345, then 1.2, giving
        // 1.2万.
        BigDecimal value = BigDecimal.valueOf(count).movePointLeft(shift).setScale(decimals, RoundingMode.DOWN);
        // toPlainString keeps a stripped 10 from printing as 1E+1, so 100000 with 1 decimal gives
        // 10万.
        return value.stripTrailingZeros().toPlainString() + (shift == 4 ? "万" : "亿");
    }
}
