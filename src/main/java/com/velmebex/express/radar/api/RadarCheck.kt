/*
 * Holds a radar check result; only cnt is required, because flag and msg have defaults.
 */
package com.velmebex.express.radar.api

import androidx.annotation.Keep

@Keep
data class RadarCheck(
    val cnt: Long,             // 雷达需要通知的次数
    val flag: Boolean = false, // 判断是否需要显示雷达信息
    val msg: String = ""       // flag 为true时显示的文案
)
