/*
 * Writes error-level messages to Logcat under the tag LogUtil.
 */
package com.jallenia.base.util

import android.util.Log

object LogUtil {
    fun e(message: String) {
        Log.e("LogUtil", message)
    }
}
