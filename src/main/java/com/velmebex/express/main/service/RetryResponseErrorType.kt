/*
 * Wildcard ResponseData type token for parsing the error bodies of the resend.
 */
package com.velmebex.express.main.service

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class RetryResponseErrorType : TypeToken<ResponseData<out Any>>()
