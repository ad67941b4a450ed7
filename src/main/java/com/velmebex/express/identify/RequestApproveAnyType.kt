/*
 * Gson type token that captures the plain Any type.
 */
package com.velmebex.express.identify

import com.google.gson.reflect.TypeToken

internal class RequestApproveAnyType: TypeToken<Any>()
