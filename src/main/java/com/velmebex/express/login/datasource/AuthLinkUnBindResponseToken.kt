/*
 * Captures ResponseData<*> as the Gson type used to parse the unbind callbacks' error bodies.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class AuthLinkUnBindResponseToken : TypeToken<ResponseData<*>>()
