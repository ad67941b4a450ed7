package com.velmebex.creditpay.authentication.credit.data

import java.io.Serializable

// 首页轮播图: showUrl is the image, jumpUrl the link opened on a click
data class BannerData(
    val showUrl: String?,
    val jumpUrl: String
) : Serializable
