package com.velmebex.creditpay.authentication.credit.data

import java.io.Serializable

//人脸识别
data class FaceId(
    val requestId: String,
    val token: String,
    val url: String
) : Serializable
