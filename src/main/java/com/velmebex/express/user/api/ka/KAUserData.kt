/*
 * Groups a user's tid and session with optional profile and version info; sessionid is the only
 * field that can be reassigned.
 */
package com.velmebex.express.user.api.ka

import com.velmebex.express.user.api.pub.VersionInfo

data class KAUserData(
    val tid : String,
    var sessionid : String,
    val profile : KAUserProfile?,
    val version_info : VersionInfo?
)
