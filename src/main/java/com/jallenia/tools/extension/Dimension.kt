package com.jallenia.tools.extension

import com.jallenia.base.util.SizeUtil

/** This many dp in pixels. */
val Int.dp: Int
    get() = SizeUtil.dp2px(toFloat())
