/*
 * Gson type token capturing ResponseData with an unspecified payload type argument.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class AuthLinkLoginResultToken2 : TypeToken<ResponseData<*>>()
