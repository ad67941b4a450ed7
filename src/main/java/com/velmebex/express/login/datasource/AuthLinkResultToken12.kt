/*
 * Fallback ResponseData token for AuthLinkResultCallback1 when Token11 construction fails.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class AuthLinkResultToken12 : TypeToken<ResponseData<*>>()
