/*
 * Captures ResponseData<*> through TypeToken's generic superclass for Gson reflection.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SendSmsCodeSingleResultTypeToken : TypeToken<ResponseData<*>>()
