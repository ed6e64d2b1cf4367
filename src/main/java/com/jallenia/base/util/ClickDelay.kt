/*
 * Limits a view's clicks with one timestamp per listener.
 */
package com.jallenia.base.util

import android.os.SystemClock
import android.view.View

private const val CLICK_DELAY_MILLIS = 500L

/** Runs [action] on a click, ignoring clicks that follow the last handled one within half a second. */
fun View.clickDelay(action: () -> Unit) {
    // Starting at -500 lets the first click through. Clicks at 1000, 1300 and 1600 ms run, are
    // skipped and run.
    var last = -CLICK_DELAY_MILLIS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= CLICK_DELAY_MILLIS) {
            last = now
            action()
        }
    }
}
