/*
 * Groups a nullable external account, external type, email and name as one immutable value.
 */
package com.velmebex.express.login.data

data class Infos(
        val externalAccount: String?,
        val externalType: Int?,
        val email: String?,
        val name: String?
) {
}
