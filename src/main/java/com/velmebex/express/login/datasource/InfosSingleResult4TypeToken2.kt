/*
 * Named Gson TypeToken capturing the wildcard ResponseData type for error parsing.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class InfosSingleResult4TypeToken2 : TypeToken<ResponseData<*>>()
