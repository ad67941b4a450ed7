/*
 * Groups a tid, session id, optional profile and version info; only sessionid can be reassigned.
 */
package com.velmebex.express.user.api.common

import com.velmebex.express.user.api.pub.VersionInfo

data class UserData(
    val tid: String,
    var sessionid: String,
    val profile: Profile?,
    val version_info: VersionInfo?
)
