/*
 * Immutable pair of a type string and a data string.
 */
package com.velmebex.express.web.domain

import androidx.annotation.Keep

@Keep
data class NotifyNativeData(val type: String, val data: String)
