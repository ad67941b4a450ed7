/*
 * Gson type token, also for ResponseData with a star-projected payload.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class AuthLinkUnBindToken12 : TypeToken<ResponseData<*>>()
