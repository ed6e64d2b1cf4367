package com.jallenia.base.data.bean

/** The points configuration, saved as JSON under "point_info_data". */
class PointInfoBean
