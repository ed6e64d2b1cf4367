/*
 * Sets a view's visibility and ignores null views; hide uses GONE, so the view gives up its space.
 */
package com.jallenia.base.util

import android.view.View

object ViewUtil {
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    /** Hides the view, keeping its space. */
    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }
}
