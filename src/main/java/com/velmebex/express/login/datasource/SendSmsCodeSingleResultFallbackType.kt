/*
 * Type that SendSmsCodeSingleResultCallback uses when building its primary token throws.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SendSmsCodeSingleResultFallbackType : TypeToken<ResponseData<*>>()
