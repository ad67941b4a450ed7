/*
 * Gson TypeToken for ResponseData<*>, same captured type as LoginDoubleResult1TypeToken1.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class LoginDoubleResult1TypeToken2 : TypeToken<ResponseData<*>>()
