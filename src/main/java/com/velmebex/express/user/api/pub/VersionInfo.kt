/*
 * Holds the version details for one app release, as parsed data.
 */
package com.velmebex.express.user.api.pub

data class VersionInfo(
    val version: String,
    val compulsory: Boolean,
    val download_url: String,
    var release_note: String
)
