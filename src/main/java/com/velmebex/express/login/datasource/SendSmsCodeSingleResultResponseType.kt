/*
 * ResponseData<*> type that SendSmsCodeSingleResultCallback tries first for error bodies.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SendSmsCodeSingleResultResponseType : TypeToken<ResponseData<*>>()
