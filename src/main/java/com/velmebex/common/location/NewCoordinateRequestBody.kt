package com.velmebex.common.location

/**
 * 逆向解析请求
 * sourceType 解析来源
 * source  解析根据的坐标来源
 * */
data class NewCoordinateRequestBody(
    val lat: Double,
    val lng: Double,
    val sourceType: String = "",
    val source: String = ""
)
