/*
 * Serializable tip entry: a code, a message template, and flags for skipping checks, blocking
 * orders and dedicated postcodes.
 */
package com.velmebex.common.restrict

import java.io.Serializable

data class RestrictedTipItemData(
    val code: Int,
    val message: String,
    val skipped_enabled: Boolean,  //是否跳过限制选项校验
    val restricted_enabled: Boolean?, //是否禁止下单
    val alone_postal_code_enabled: Boolean //是否有独立专属限制邮编
) : Serializable
