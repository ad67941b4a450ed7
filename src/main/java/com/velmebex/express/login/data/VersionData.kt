/*
 * Pairs a version string with its download path, and neither may be null.
 */
package com.velmebex.express.login.data

data class VersionData(
    val version: String,
    val download_path: String
)
