/*
 * Request payload for getRedirect; @Keep keeps the f_comm_info name under code shrinking.
 */
package com.velmebex.express.callcenter.data

import androidx.annotation.Keep

@Keep
data class CallCenterBody(
    val f_comm_info: String,
)
