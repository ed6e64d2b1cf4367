/*
 * Keeps the points configuration in memory only; it is null again after the process restarts.
 */
package com.jallenia.base.manager

import com.jallenia.base.data.bean.PointInfoBean

/** Holds the points configuration for the session. */
object PointInfoHelper {
    private var pointInfo: PointInfoBean? = null

    fun setPointInfo(info: PointInfoBean) {
        pointInfo = info
    }
}
