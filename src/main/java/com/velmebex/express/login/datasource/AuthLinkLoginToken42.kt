/*
 * Fallback ResponseData token for AuthLinkLoginCallback4 when Token41 construction throws.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class AuthLinkLoginToken42 : TypeToken<ResponseData<*>>()
