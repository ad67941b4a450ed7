/*
 * Subclassing TypeToken records ResponseData<*> so its Type is available at runtime.
 */
package com.velmebex.common.location

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CoordinateResponseType : TypeToken<ResponseData<*>>()
