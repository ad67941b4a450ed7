/*
 * Gson type token that exposes the nullable type Any? as a Type.
 */
package com.velmebex.creditpay.authentication.credit

import com.google.gson.reflect.TypeToken

class IdCardBackOcrType : TypeToken<Any?>()
