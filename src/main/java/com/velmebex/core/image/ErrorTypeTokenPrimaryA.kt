/*
 * Subclassing TypeToken lets Gson see the ResponseData<*> generic type.
 */
package com.velmebex.core.image

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ErrorTypeTokenPrimaryA : TypeToken<ResponseData<*>>()
