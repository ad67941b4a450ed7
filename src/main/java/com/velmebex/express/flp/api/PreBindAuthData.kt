/*
 * Holds the non-null preAuthFlowNo returned by a pre-bind authorization.
 */
package com.velmebex.express.flp.api

data class PreBindAuthData(
    val preAuthFlowNo: String,
)
