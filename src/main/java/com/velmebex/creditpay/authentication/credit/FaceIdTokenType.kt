/*
 * Gson type token that captures the nullable type Any? at runtime.
 */
package com.velmebex.creditpay.authentication.credit

import com.google.gson.reflect.TypeToken

class FaceIdTokenType : TypeToken<Any?>()
