/*
 * Wraps a VersionData together with an integer errno in a single immutable result.
 */
package com.velmebex.express.login.data

data class VersionUpdateResult(val errno: Int, val data: VersionData)
