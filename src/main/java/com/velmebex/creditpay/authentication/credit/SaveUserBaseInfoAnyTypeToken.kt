/*
 * Captures the plain Any type as a reusable Gson TypeToken subclass.
 */
package com.velmebex.creditpay.authentication.credit

import com.google.gson.reflect.TypeToken

internal class SaveUserBaseInfoAnyTypeToken : TypeToken<Any>()
