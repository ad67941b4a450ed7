package com.velmebex.express.flp.api

/**
 * @param openUserId 用户信息
 * @param pin 登录密码
 */
data class WalletLoginBody(val openUserId: String, val pin: String)
