/*
 * Subclassing Gson's TypeToken keeps the generic type ResponseData<*> readable at runtime through
 * its type property.
 */
package com.velmebex.express.login.datasource

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SetPasswordTypeToken2 : TypeToken<ResponseData<*>>()
