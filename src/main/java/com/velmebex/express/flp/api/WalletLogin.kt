/*
 * Carries one user token string as an immutable data value.
 */
package com.velmebex.express.flp.api

data class WalletLogin(
        /**
         * 用户信息
         */
        val userToken: String
)
