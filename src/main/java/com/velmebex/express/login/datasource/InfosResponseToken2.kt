/*
 * Captures ResponseData<*> as the fallback Gson type for InfosCallback error parsing.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class InfosResponseToken2 : TypeToken<ResponseData<*>>()
