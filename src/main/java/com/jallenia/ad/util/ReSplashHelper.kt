/*
 * Reports whether a splash ad is being shown again on a return to the foreground; it always
 * returns false.
 */
package com.jallenia.ad.util

object ReSplashHelper {
    /**
     * Whether the splash ad is being shown again on a return to the foreground. The ad network's stand-in
     * shows no splash ads, so it never is.
     */
    fun isReSplash(): Boolean = false
}
