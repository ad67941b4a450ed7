/*
 * Captures ResponseData<out Any> for Gson deserialization of response JSON.
 */
package com.velmebex.creditpay.authentication.credit

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class VerifyLivingBodyResponseTypeToken : TypeToken<ResponseData<out Any>>()
