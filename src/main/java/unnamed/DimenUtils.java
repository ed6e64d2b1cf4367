/*
 * Converts dp to pixels using the screen density, rounded: 10 dp at density 2.75 gives 27.5, which
 * rounds to 28.
 */
package unnamed;

public final class DimenUtils {
    public static int dp2px(float dp) {
        return Math.round(dp * AppContext.get().getResources().getDisplayMetrics().density);
    }
}
