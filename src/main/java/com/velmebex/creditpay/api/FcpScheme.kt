/*
 * Single-method contract that handles a data string using a supplied Context.
 */
package com.velmebex.creditpay.api

import android.content.Context

interface FcpScheme {
  fun openStr(data:String,context:Context)
}
