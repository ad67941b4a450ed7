/*
 * Another TypeToken subclass reporting ResponseData<*> as its captured generic Type.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SendSmsCodeSingleResultExtraFallbackType : TypeToken<ResponseData<*>>()
