/*
 * Formats a Date by a pattern in the device's default locale, with a new formatter on each call.
 */
package com.jallenia.base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {
    /** The date in the [pattern] of SimpleDateFormat, e.g. "MM/dd". */
    fun date2String(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
