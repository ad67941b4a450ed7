/*
 * Pairs an ID card image key with its image source string.
 */
package com.velmebex.creditpay.authentication.credit.data

data class IdCardOcrBody(val idCardImgKey: String, val idCardImgSource: String)
