/*
 * Serializable pair of non-null sender and receiver names.
 */
package com.velmebex.enterpriseuser.fill

import java.io.Serializable

data class FillParcelInfo(
    /** 寄件人信息 */
    val srcName: String,
    /** 收件人信息 */
    val dstName: String
) : Serializable
