/*
 * Converts dp to pixels, rounding half up: 10 dp at density 2.75 gives 28.
 */
package com.jallenia.base.util

import com.jallenia.base.base.BaseApplication

object SizeUtil {
    /** [dp] in pixels on this screen. */
    fun dp2px(dp: Float): Int = (dp * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
}
