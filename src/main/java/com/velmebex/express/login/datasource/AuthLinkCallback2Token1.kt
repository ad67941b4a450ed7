/*
 * Captures ResponseData<out Any> as a runtime Type for AuthLinkCallback2's error parsing.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class AuthLinkCallback2Token1 : TypeToken<ResponseData<out Any>>() {}
