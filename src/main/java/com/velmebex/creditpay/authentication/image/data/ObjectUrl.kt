package com.velmebex.creditpay.authentication.image.data

// 文件地址: the object key and the url it can be read from
data class ObjectUrl(
    val key: String,
    val url: String
)
