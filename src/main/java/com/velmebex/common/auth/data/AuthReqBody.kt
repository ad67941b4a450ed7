/*
 * Request body that adds a nullable QR token to the inherited ClientInfo fields.
 */
package com.velmebex.common.auth.data

import handler.ClientInfo

data class AuthReqBody(
    val qrtoken: String?
) : ClientInfo()
