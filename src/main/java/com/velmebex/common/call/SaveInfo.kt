/*
 * Bundles a formatted address with sender name, phone and an optional door number, and is
 * serializable.
 */
package com.velmebex.common.call

import com.velmebex.enterpriseuser.task.FormattedAddressData
import java.io.Serializable

data class SaveInfo(
    val address: FormattedAddressData,
    val srcName: String,
    val srcPhone: String,
    val doorNumber: String?,
) : Serializable
