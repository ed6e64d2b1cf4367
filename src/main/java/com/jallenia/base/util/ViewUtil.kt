package com.jallenia.base.util

import android.view.View

object ViewUtil {
    /** Hides the view, keeping its space. */
    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }
}
