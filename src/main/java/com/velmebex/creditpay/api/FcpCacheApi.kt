/*
 * Contract to save a token, read it or OpenLogin data back (both nullable), and clear the login.
 */
package com.velmebex.creditpay.api

interface FcpCacheApi {
  fun saveFcpToken(token:String)
  fun getFcpToken():String?
  fun getFcpData():OpenLogin?
  fun clearFcpLogin()
}
