/*
 * Gson type token for ResponseData<out Any>, used to parse SubmitOrderFallbackCallback error
 * bodies.
 */
package com.velmebex.express.main

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class SubmitOrderFallbackResponseTypeToken: TypeToken<ResponseData<out Any>>()
