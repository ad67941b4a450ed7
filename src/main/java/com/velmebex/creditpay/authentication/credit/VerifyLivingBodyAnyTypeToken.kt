/*
 * Holds the Any type as a Gson TypeToken subclass for reuse.
 */
package com.velmebex.creditpay.authentication.credit

import com.google.gson.reflect.TypeToken

internal class VerifyLivingBodyAnyTypeToken : TypeToken<Any>()
