/*
 * TypeToken subclass exposing ResponseData<*> as a Type for Gson parsing.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SendSmsCodeSingleResultExtraResponseType : TypeToken<ResponseData<*>>()
