/*
 * Captures ResponseData<*> as the Gson type InfosCallback uses for error bodies.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class InfosResponseToken : TypeToken<ResponseData<*>>()
