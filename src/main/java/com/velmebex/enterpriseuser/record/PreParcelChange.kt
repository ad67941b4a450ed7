/*
 * Holds a single read-only boolean flag, update_enabled, as a value object.
 */
package com.velmebex.enterpriseuser.record

data class PreParcelChange(
    val update_enabled: Boolean
)
