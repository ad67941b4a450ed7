/*
 * Request body for renewal and kaRenewal, carrying pickup date and remark.
 */
package com.velmebex.common.operation

data class RenewalBody(
    val delivery_date: String, //期望取件时间
    val remark: String //备注
)
