/*
 * Fallback ResponseData type token used by AuthLinkLoginResultCallback1 if Token11 fails.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class AuthLinkLoginResultToken12 : TypeToken<ResponseData<*>>()
