/*
 * Captures ResponseData<*> as the fallback Gson type for the unbind callbacks' error parsing.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class AuthLinkUnBindResponseToken2 : TypeToken<ResponseData<*>>()
