package com.velmebex.common.restrict

/**
 * Whose weight limits apply: a KA (business) user follows the restricted flag of its profile,
 * a personal user is always restricted. switchFlag is set when the user is looked up.
 */
enum class RestrictUserType {
    B_USER,
    C_USER;

    var switchFlag: Boolean? = null
}
