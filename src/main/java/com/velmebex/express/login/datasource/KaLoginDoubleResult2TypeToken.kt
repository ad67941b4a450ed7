/*
 * Gson TypeToken recording the wildcard ResponseData type through its superclass.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class KaLoginDoubleResult2TypeToken : TypeToken<ResponseData<*>>()
