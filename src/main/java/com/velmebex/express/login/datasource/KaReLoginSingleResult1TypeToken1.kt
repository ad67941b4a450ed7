/*
 * Primary TypeToken giving Gson the ResponseData<*> type for error bodies.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class KaReLoginSingleResult1TypeToken1 : TypeToken<ResponseData<*>>()
